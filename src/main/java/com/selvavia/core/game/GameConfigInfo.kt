/*
 * Holds a game's configuration by id and name; only va can be reassigned.
 */
package com.selvavia.core.game

import com.selvavia.shell.data.Game
import com.selvavia.shell.data.TagInfo

data class GameConfigInfo(
    val id: String,
    val name: String,
    var va: Game.Va?,
    val tagInfo: TagInfo,
    val floatingWindow: Game.FloatingWindow
)
