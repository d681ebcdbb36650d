package com.selvavia.gamespace.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.belrofen.sdk.common.extensions.ApplicationHolder

/**
 * Short toasts of the game-space windows, shown on the main thread over the running game.
 */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(ApplicationHolder.app, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showToast(message: CharSequence) = show(message)

    @JvmStatic
    fun showErrorToast(message: CharSequence) = show(message)

    @JvmStatic
    fun showSuccessToast(message: CharSequence) = show(message)
}

fun String.shortToast() = ToastUtils.show(this)
