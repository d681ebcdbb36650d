/*
 * Handles a broadcast by passing it to PushAutoTrackHelper and then asking
 * DownloadNotificationHelper to update the notification group; the context and intent are
 * otherwise ignored.
 */
package com.selvavia.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvavia.core.download.DownloadNotificationHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class DownloadNotificationDeleteReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        DownloadNotificationHelper.updateNotificationGroup()
    }
}
