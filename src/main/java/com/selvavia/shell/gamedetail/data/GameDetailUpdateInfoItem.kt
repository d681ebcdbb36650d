/*
 * Subclass of BaseGameDetailData; its only state is the game it passes up.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailUpdateInfoItem(game: Game) : BaseGameDetailData(game) {
}
