/*
 * Subclass of BaseGameDetailData that only forwards its game and adds nothing else.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailGameInfoItem(game: Game) : BaseGameDetailData(game) {

}
