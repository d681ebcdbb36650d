package com.selvavia.shell.flashplay.data

/**
 * 游戏操作记录
 */
data class GameAction(val protectType: String, val isOpen: Boolean, val time: String)
