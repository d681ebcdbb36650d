/*
 * On each tick, refreshes traffic metrics, but only while Clash is running.
 */
package com.selvavia.shell.clash.activity

/**
 * 定时器触发函数，获取流量数据
 */
internal class ClashMainTrafficTick(
    private val activity: ClashActivity,
) {

    suspend operator fun invoke(tick: Long) {
        if (activity.clashRunning.not()) return
        activity.fetchTrafficMetrics()
    }
}
