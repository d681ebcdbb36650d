/*
 * Handles a broadcast by passing it to PushAutoTrackHelper and then, only when a context was
 * delivered, opening the game center through IntentUtils.
 */
package com.selvavia.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvavia.core.common.utils.IntentUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        context?.let { IntentUtils.toGameCenter(it) }
    }
}
