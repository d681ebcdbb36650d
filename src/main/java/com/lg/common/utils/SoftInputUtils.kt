/*
 * Opens or closes the soft keyboard for a given view. Showing focuses the view first, and hiding
 * uses the view's window token through KeyboardUtils.
 */
package com.lg.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtils {

    /** Focuses [view] and opens the keyboard for it. */
    @JvmStatic
    fun showSoftInput(activity: Activity, view: View) {
        // InputMethodManager only shows the keyboard for the focused view, so focus must come
        // before the show request.
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View) = KeyboardUtils.hideKeyboard(activity, view.windowToken)
}
