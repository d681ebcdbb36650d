/*
 * Turns a bridge call's argument map into one log record and uploads it on an IO executor,
 * answering the callback without waiting for the upload.
 */
package com.selvavia.jsbridge.handler

import android.content.Context
import com.aliyun.sls.android.producer.Log
import com.gallavex.log.utlis.LoghubHelper
import com.lg.common.AppExecutor
import floppy.bridge.api.core.BridgeCallback

/** Uploads the page's event record (its keys and values) to the app's log store. */
object LogBridge {
    @JvmStatic
    fun log(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        // Any argument other than a map uploads an empty record.
        val fields = arguments as? Map<*, *> ?: emptyMap<Any, Any>()
        AppExecutor.lightWeightIoExecutor.execute {
            val log = Log()
            // A null value is sent as the text null.
            fields.forEach { (key, value) -> log.putContent(key.toString(), value.toString()) }
            LoghubHelper.uploadLog(log)
        }
        callback.success(null)
    }
}
