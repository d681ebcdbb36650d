package com.lg.common.utils

import android.content.res.Resources

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(): Int = DensityHelper.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = DensityHelper.getScreenHeight()

    /**
     * The margin a floating window keeps from the screen edge: the status bar's height.
     */
    @JvmStatic
    fun getWindowOffset(resources: Resources): Int = DensityHelper.getStatusBarHeight(resources)
}
