/*
 * Wraps a custom content view in a Material bottom bar and wires a click callback to its
 * certification button. While the host scrolls, the bar goes fully transparent. Once scrolling
 * stops, a fade back to opaque is queued 50 ms later.
 */
package com.selvavia.shell.certification

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarUnCert private constructor(
    parent: ViewGroup,
    content: SnackBarUnCertView
) : BaseTransientBottomBar<SnackBarUnCert>(parent, content, content) {

    companion object {
        fun make(parent: ViewGroup, onGoToCertClick: (View) -> Unit): SnackBarUnCert {
            val context = parent.context
            val view = SnackBarUnCertView(context).apply {
                binding.btnGotoCert.setOnClickListener(onGoToCertClick)
            }
            val snackBar = SnackBarUnCert(parent, view)
            // Indefinite length keeps the bar up until dismiss is called.
            snackBar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
            return snackBar
        }
    }

    private val showRunnable = Runnable {
        this@SnackBarUnCert.view.alpha = 0F
        this@SnackBarUnCert.view.animate().alpha(1F)
            .setDuration(500)
            .start()
    }

    override fun dismiss() {
        super.dismiss()
        view.removeCallbacks(showRunnable)
        // Restoring full opacity keeps the view from being left at the alpha that a scroll set.
        view.alpha = 1F
    }

    /**
     * 当滑动停止的时候 要触发
     */
    fun scrollIdle() {
        view.removeCallbacks(showRunnable)
        // Removing the pending runnable first turns a burst of idle events into a single 500 ms
        // fade.
        view.postDelayed(showRunnable, 50)
    }

    /**
     * 当滑动时，要置成透明
     */
    fun scrollingWithTransparent() {
        view.removeCallbacks(showRunnable)
        view.alpha = 0F
    }

}
