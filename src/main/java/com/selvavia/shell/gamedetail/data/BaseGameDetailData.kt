/*
 * Open base type that wraps a Game for game detail entries.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.Game

open class BaseGameDetailData(val game: Game)
