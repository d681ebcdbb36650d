/*
 * Maps activity events to UI work: lifecycle, profile and start/stop events trigger fetch, and a
 * start additionally requests a health check and launches the game.
 */
package com.selvavia.shell.clash.activity

import com.selvavia.core.download.ApkController
import com.selvavia.shell.clash.activity.BaseActivity.Event
import com.selvavia.shell.clash.design.ClashDesign
import com.selvavia.shell.clash.design.ClashDesign.Request

internal suspend fun ClashActivity.handleMainEvent(event: Event, design: ClashDesign) {
    when (event) {
        // 初始化时
        Event.ActivityStart,
        Event.ServiceRecreated,
        Event.ProfileLoaded,
        Event.ProfileChanged,  // 当前正在使用的代理配置改变
        // 加速服务启动或停止时
        Event.ClashStop,
        Event.ClashStart ->
            fetch(design)

        else -> Unit
    }
    // 健康检查并启动游戏
    if (event == Event.ClashStart) {
        // Only ClashStart reaches here, after fetch has already run for it in the when above.
        design.request(Request.HealthCheck)
        // 加速VPN启动，立即启动游戏
        ApkController.launch(game)
    }

}
