package com.selvavia.jsbridge.handler

import android.content.Context
import com.lg.common.utils.SPUtils
import floppy.bridge.api.core.BridgeCallback

/** The last mobile number given for a reservation, under the key the reservation screens use. */
object MobileStorageBridge {
    @JvmStatic
    fun getLastReservedMobile(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(SPUtils.getString("last_reserved_mobile"))

    @JvmStatic
    fun setLastReservedMobile(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        SPUtils.setString("last_reserved_mobile", arguments?.toString() ?: "")
        callback.success(null)
    }
}
