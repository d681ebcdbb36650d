/*
 * Detail entry that holds a GameGiftPack next to the game it passes up.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameGiftPack

class GameDetailGiftPackItem(val gameGiftPack: GameGiftPack, game: Game) : BaseGameDetailData(game) {
}
