/*
 * Forwards its game to BaseGameDetailData and declares no members of its own.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailSpaceTagsItem(game: Game) : BaseGameDetailData(game) {

}
