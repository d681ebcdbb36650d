package com.lg.common.toast

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import android.widget.Toast

/**
 * Android 7.1 can throw BadTokenException when a toast is shown after its window token is gone
 * (the app was busy); this toast swallows that exception in the toast's own handler.
 */
object CompatToast {

    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
        val toast = Toast.makeText(context, text, duration)
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN").apply { isAccessible = true }
            val tn = tnField.get(toast) ?: return toast
            val handlerField = tn.javaClass.getDeclaredField("mHandler").apply { isAccessible = true }
            val handler = handlerField.get(tn) as? Handler ?: return toast
            handlerField.set(tn, SafeHandler(handler))
        } catch (e: Exception) {
            // The fields differ on other versions: the plain toast is kept.
        }
        return toast
    }

    private class SafeHandler(private val impl: Handler) : Handler(impl.looper) {

        override fun dispatchMessage(msg: Message) {
            try {
                impl.dispatchMessage(msg)
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }
    }
}
