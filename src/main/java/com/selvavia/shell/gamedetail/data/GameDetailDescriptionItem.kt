/*
 * Passes its game to BaseGameDetailData and has no fields of its own.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailDescriptionItem(game: Game) : BaseGameDetailData(game) {

}
