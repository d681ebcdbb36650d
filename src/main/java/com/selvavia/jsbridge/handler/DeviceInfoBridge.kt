/*
 * Bridge handlers that each answer the callback at once with one value from App or EnvHelper.
 */
package com.selvavia.jsbridge.handler

import android.content.Context
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import floppy.bridge.api.core.BridgeCallback

/** The API host, device id, channel and app version, as the app itself sends them. */
object DeviceInfoBridge {
    /**
     * Same signature as the other bridge handlers; context, method and arguments go unused.
     */
    @JvmStatic
    fun getHost(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(EnvHelper.getHost())

    @JvmStatic
    fun getDeviceId(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(App.getDeviceID())

    @JvmStatic
    fun getChannel(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(App.getChannel())

    @JvmStatic
    fun getVersion(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(EnvHelper.appVersion)
}
