/*
 * Forwards its game to BaseGameDetailData; no further state or behaviour is declared here.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailHighlightCommentsItem(game: Game) : BaseGameDetailData(game) {
}
