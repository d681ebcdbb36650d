/*
 * Handles a broadcast that carries a DownloadEntity. After the tracking call and a
 * notification-group update, it turns the entity into a game and hands it to
 * ValidateChainCreator.installGame.
 */
package com.selvavia.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadNotificationHelper
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The group is updated before the null checks, so this runs even when the broadcast has no
        // context, intent or entity.
        DownloadNotificationHelper.updateNotificationGroup()
        if (context == null) return
        if (intent == null) return
        val entity =
            intent.getParcelableExtra<DownloadEntity>(DownloadEntity::class.java.name) ?: return
        val game = entity.toGame()
        ValidateChainCreator.installGame(game)
    }
}
