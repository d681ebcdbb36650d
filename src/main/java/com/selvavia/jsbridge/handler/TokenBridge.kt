package com.selvavia.jsbridge.handler

import android.content.Context
import com.lg.common.runOnIoThread
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.TokenRepository
import floppy.bridge.api.core.BridgeCallback

/**
 * The login token for a bridged page: the access token alone, the whole token as JSON, a refresh
 * (answered with the new token, null when there was none or it failed) and logging out locally.
 */
object TokenBridge {
    @JvmStatic
    fun getAccessToken(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(TokenRepository.getLocalToken())

    @JvmStatic
    fun getToken(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        callback.success(TokenRepository.token?.let { GsonUtils.toJson(it) })

    @JvmStatic
    fun refreshToken(context: Context, method: String, arguments: Any?, callback: BridgeCallback) =
        runOnIoThread { callback.success(TokenRepository.refreshTokenSync()?.let { GsonUtils.toJson(it) }) }

    @JvmStatic
    fun clearToken(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        TokenRepository.clear()
        callback.success(null)
    }
}
