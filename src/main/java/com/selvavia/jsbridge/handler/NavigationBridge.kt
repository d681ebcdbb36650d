/*
 * Answers a bridged page's backToHome call by having the activity lifecycle observer close the
 * screens above home, then reports success with no data.
 */
package com.selvavia.jsbridge.handler

import android.content.Context
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import floppy.bridge.api.core.BridgeCallback

/** Closes every screen above the home screen. */
object NavigationBridge {
    @JvmStatic
    fun backToHome(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        GlobalActivityLifecycleObserver.backToHome()
        // Success is sent only after the navigation was requested.
        callback.success(null)
    }
}
