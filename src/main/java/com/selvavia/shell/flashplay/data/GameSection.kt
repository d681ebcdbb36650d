package com.selvavia.shell.flashplay.data

/**
 * 游戏分组
 * @property date 分组标识
 * @property infos 游戏信息列表
 */
data class GameSection(
    val date: String,
    val infos: MutableList<GameInfo> = mutableListOf(),
)
