/*
 * Passes its game to BaseGameDetailData and adds no members of its own.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailArticleItem(game: Game) : BaseGameDetailData(game) {

}
