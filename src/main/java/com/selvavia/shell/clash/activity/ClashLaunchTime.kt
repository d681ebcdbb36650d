/*
 * Adds a launch-time lookup to the Clash manager interface for callers that need a usable,
 * non-zero timestamp.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.service.remote.IClashManager

/**
 * [IClashManager.queryLaunchTime] 返回 0 L 时使用当前时间。
 */
internal fun IClashManager.launchTimeOrNow(): Long {
    val t = queryLaunchTime()
    return if (t == 0L) System.currentTimeMillis() else t
}
