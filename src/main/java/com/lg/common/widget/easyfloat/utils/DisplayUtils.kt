/*
 * Converts dp and sp to pixels and reads the screen size, all from the context's display metrics.
 */
package com.lg.common.widget.easyfloat.utils

import android.content.Context

object DisplayUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Unlike dp2px, this rounds to the nearest pixel: 10 sp at a scaled density of 2.75 is 27.5,
     * and adding 0.5 gives 28.
     */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
