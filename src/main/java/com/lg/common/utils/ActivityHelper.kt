package com.lg.common.utils

import android.app.Activity

object ActivityHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) = KeyboardUtils.hideKeyboard(activity)

    /** Called when the user leaves a page: the keyboard must not outlive it. */
    @JvmStatic
    fun onLeave(activity: Activity) = hideKeyboard(activity)
}
