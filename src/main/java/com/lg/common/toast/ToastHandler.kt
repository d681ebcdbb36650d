/*
 * Chooses how a text toast is built and shown. On API 25 (Android 7.1) it uses CompatToast and
 * always forces a short duration. On other versions it uses the platform Toast with the caller's
 * length. Callers share one lazily created instance.
 */
package com.lg.common.toast

import android.content.Context
import android.os.Build
import android.widget.Toast

/**
 * 在 Android 7.1 上使用兼容的 Toast 实现
 */
class ToastHandler {

    fun getToastInstance(context: Context, message: String, length: Int): Toast {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // 7.1 上使用兼容实现，时长固定为 LENGTH_SHORT
            CompatToast.makeText(context, message, Toast.LENGTH_SHORT)
        } else {
            Toast.makeText(context, message, length)
        }
    }

    /**
     * Unlike getToastInstance, this shows the toast immediately and returns no handle, so the
     * caller cannot cancel it or restyle it.
     */
    fun showToast(context: Context, message: String, length: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            CompatToast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, message, length).show()
        }
    }


    companion object {
        @JvmStatic
        val INSTANCE: ToastHandler by lazy {
            ToastHandler()
        }
    }

}
