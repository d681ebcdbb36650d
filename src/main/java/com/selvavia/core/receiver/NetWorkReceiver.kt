/*
 * Runs on connectivity broadcasts. It refreshes metadata and posts ACTION_WIFI_STATUS on RxBus
 * unless ClickGuard.isFastClick() returns true. When a network is up or coming up, it also reloads
 * installed game info and the game_speed setting.
 */
package com.selvavia.core.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.lg.common.utils.ClickGuard
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class NetWorkReceiver : BroadcastReceiver() {
    /**联网状态 */
    private fun isOnlineOrConnecting(context: Context?): Boolean {
        // Stays false when the context is null or there is no active network, so either case
        // counts as offline.
        var connectState = false
        context?.let {
            val manager = context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetworkInfo
            if (activeNetwork != null) {
                // 如果当前仍有可用连接或正在建立的连接，认为已连接
                connectState = activeNetwork.isConnectedOrConnecting
            }
        }
        return connectState
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe below is not kept.
     */
    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        MetaUtil.refreshMeta()
        // Only the bus post is skipped on a fast repeat; MetaUtil.refreshMeta above runs on every
        // broadcast.
        if (!ClickGuard.isFastClick()) {
            RxBus.post(RxEvent.Type.ACTION_WIFI_STATUS)
        }
        if (isOnlineOrConnecting(context)) {
            // 获取一些附加信息
            GameInfoRepository.getInstalledGameInfo(true)
            // Both subscribe callbacks are empty, so the fetch is started and its success or error
            // is ignored here.
            SettingsRepository
                .getSettings(arrayListOf("game_speed"))
                .compose(applySingleSchedulers())
                .subscribe(
                    {

                    }, {

                    }
                )
        }
    }
}
