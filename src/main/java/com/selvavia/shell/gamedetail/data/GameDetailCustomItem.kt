/*
 * Detail entry that holds a GameCustomColumn next to the game it passes up.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameCustomColumn

class GameDetailCustomItem(val column: GameCustomColumn, game: Game) : BaseGameDetailData(game) {
}
