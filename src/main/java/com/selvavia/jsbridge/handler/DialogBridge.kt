package com.selvavia.jsbridge.handler

import android.content.Context
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.PermissionHelper
import floppy.bridge.api.core.BridgeCallback

/**
 * The app's own dialogs: the login-required prompt, and the storage explanation shown before the
 * permission request (answered true when the user goes on to grant, false when they give up).
 */
object DialogBridge {
    @JvmStatic
    fun showRequireLoginDialog(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        TokenRepository.showRequireLoginDialog(context)
        callback.success(null)
    }

    @JvmStatic
    fun showDialogBeforeRequestingStorageDialog(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        PermissionHelper.showDialogBeforeRequestingStorageDialog(context, { callback.success(true) }, { callback.success(false) })
    }
}
