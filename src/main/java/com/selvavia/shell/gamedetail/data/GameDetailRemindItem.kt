/*
 * Single-line subclass of BaseGameDetailData that only forwards its game.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

class GameDetailRemindItem(game: Game) : BaseGameDetailData(game)
