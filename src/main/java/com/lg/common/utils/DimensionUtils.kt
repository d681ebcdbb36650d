package com.lg.common.utils

object DimensionUtils {

    /** dp to px, unrounded, for corner radii. */
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        dp * com.lg.common.extensions.ApplicationHolder.app.resources.displayMetrics.density
}
