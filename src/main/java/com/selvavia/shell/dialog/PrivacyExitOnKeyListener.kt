/*
 * Enforces a double-press-to-exit rule: the first back release shows a toast, and a second back
 * release within four seconds posts an exit-splash event on RxBus.
 */
package com.selvavia.shell.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R

class PrivacyExitOnKeyListener : DialogInterface.OnKeyListener {

    /**
     * Zero means no earlier back release has been recorded yet.
     */
    private var mLastBackPressedTime: Long = 0

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        // Releases at 10,000 and 13,500 ms trigger the exit. A release at 14,500
                        // ms instead restarts the window and toasts again. Key-down events are
                        // ignored.
                        if (mLastBackPressedTime != 0L && System.currentTimeMillis() - mLastBackPressedTime < 4_000) {
                            RxBus.post(RxEvent.Type.ACTION_EXIT_SPLASH)
                        } else {
                            mLastBackPressedTime = System.currentTimeMillis()
                            ToastHelper.toast(R.string.exit_app_toast_text.toResString())
                        }
                    }
                }
            }
        }
        // Every key is reported as handled, so the dialog never acts on any key itself.
        return true
    }
}
