package com.selvavia.shell.flashplay.data

import androidx.annotation.DrawableRes

/**
 * 闪玩保护类型
 * @property name 保护类型标识
 * @property displayName 显示名称
 * @property icon 图标资源
 */
data class FlashPlayProtection(
    val name: String,
    val displayName: String,
    @param:DrawableRes val icon: Int
)
