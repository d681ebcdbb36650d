/*
 * Opens one of two fixed web pages in the app's web screen for a bridged page and reports success
 * once that screen is requested, without waiting for it to close.
 */
package com.selvavia.jsbridge.handler

import android.content.Context
import com.lg.common.extensions.toResString
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import floppy.bridge.api.core.BridgeCallback

/** Opens the user agreement or the privacy policy, the pages the About screen opens. */
object PolicyBridge {
    @JvmStatic
    fun toProtocol(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        // The page title comes from R.string.protocol; the success answer carries no data.
        IntentUtils.toWeb(context, "https://cdn.example/misc/user-agreement.html", R.string.protocol.toResString())
        callback.success(null)
    }

    @JvmStatic
    fun toPrivacy(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        // Same flow as toProtocol, titled from R.string.privacy.
        IntentUtils.toWeb(context, "https://cdn.example/misc/privacy.html", R.string.privacy.toResString())
        callback.success(null)
    }
}
