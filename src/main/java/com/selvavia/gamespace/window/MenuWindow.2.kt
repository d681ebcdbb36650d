package com.selvavia.gamespace.window

/**
 * Display labels for the menu entries. Adding a map and changing a map are separate entries, each
 * with its own label.
 */
private const val MENU_NAME_SHANWAN = "闪玩保护"

private const val MENU_NAME_SPEEDBOX = "变速器"

private const val MENU_NAME_MODULE = "更换模组"

private const val MENU_NAME_ADD_MAP = "添加地图"
private const val MENU_NAME_CHANGE_MAP = "更换地图"
private const val MENU_NAME_ADD_SURFACE = "添加皮肤"
