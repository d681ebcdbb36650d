/*
 * Handles a broadcast carrying a package name and may start the launcher activity again for that
 * package, marked as a restart for user 0.
 */
package com.belrofen.sdk.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lody.virtual.client.e.h_2
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.belrofen.sdk.activity.LauncherGameActivity

class RestartAppReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Nothing happens when the intent or its packageName extra is missing.
        intent?.getStringExtra("packageName")?.let {
            h_2.h().y0(it)
            // y0 is always called first; the launch only goes ahead when q0 then returns false for
            // the same package.
            if (!h_2.h().q0(it)) {
                // NEW_TASK is needed because the activity is started from a context that is not an
                // activity.
                val launchIntent = Intent()
                    .setComponent(
                        ComponentName(
                            "com.selvavia.shell",
                            LauncherGameActivity::class.java.name
                        )
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("packageName", it)
                    .putExtra("userid", 0)
                    .putExtra("restart",true)
                h_2.h().r().startActivity(launchIntent)
            }
        }
    }

}
