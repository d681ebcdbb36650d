/*
 * Forwards to DensityHelper.dp2px, which rounds to the nearest pixel.
 */
package com.lg.common.utils

object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityHelper.dp2px(dp)
}
