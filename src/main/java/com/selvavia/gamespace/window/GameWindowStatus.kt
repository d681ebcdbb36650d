package com.selvavia.gamespace.window

/**
 * 游戏窗口状态
 * 
 * 用于表示游戏窗口的显示状态，包括：
 * - SHOW_FLOATING: 显示浮动窗口
 * - SHOW_MENU: 显示菜单窗口
 * - NONE: 无窗口显示
 */
enum class GameWindowStatus {
    /**
     * Declaration order fixes the ordinals, so keep it stable if ordinals are stored or compared.
     */
    SHOW_FLOATING,
    SHOW_MENU,
    NONE
}
