/*
 * Hides an activity's soft keyboard by delegating to KeyboardUtils.hideKeyboard.
 */
package com.lg.common.utils

import android.app.Activity

object InputHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) = KeyboardUtils.hideKeyboard(activity)
}
