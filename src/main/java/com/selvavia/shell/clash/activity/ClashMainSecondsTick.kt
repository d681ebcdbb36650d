/*
 * On each tick, reports elapsed seconds to the running-time log. While Clash runs, it also
 * requests a health check and shows the connection time.
 */
package com.selvavia.shell.clash.activity

import com.selvavia.shell.clash.design.ClashDesign

/**
 * 定时器触发函数，更新连接时长并触发健康检查。
 */
internal class ClashMainSecondsTick(
    private val activity: ClashActivity,
    private val design: ClashDesign,
) {

    suspend operator fun invoke(tick: Long) {
        val elapsed = activity.getSeconds()
        activity.checkRunningTimeLog(elapsed.toInt())
        if (activity.clashRunning.not()) return
        design.request(ClashDesign.Request.HealthCheck)
        design.setClashConnectTime(elapsed)
    }
}
