package com.selvavia.core.download

/**
 * Each game is one of two kinds: NORMAL runs as-is, VA runs virtualized.
 */
enum class GameType {
    // 普通费虚拟化游戏
    NORMAL,

    // 虚拟化app
    VA
}
