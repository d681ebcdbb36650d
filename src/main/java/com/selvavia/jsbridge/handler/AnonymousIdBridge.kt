package com.selvavia.jsbridge.handler

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import floppy.bridge.api.core.BridgeCallback

/** The analytics anonymous id, the one the content provider hands to the game space. */
object AnonymousIdBridge {
    @JvmStatic
    fun getAnonymousId(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(SensorsDataAPI.sharedInstance().anonymousId ?: "")
}
