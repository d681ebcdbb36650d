package com.selvavia.core.rxbus

/**
 * @param packageName 包名
 * @param isVaGame 是否是 va 游戏
 */
data class RxDataPackageInfo(
    val isVaGame: Boolean, val packageName: String
)
