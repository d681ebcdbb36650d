/*
 * Passes dp conversion and screen width and height straight through to DensityHelper, without
 * adding any logic.
 */
package com.lg.common.utils

object DisplayUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityHelper.dp2px(dp)

    @JvmStatic
    fun getScreenWidth(): Int = DensityHelper.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = DensityHelper.getScreenHeight()
}
