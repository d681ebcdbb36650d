package com.lg.common.utils

import android.view.View

object ViewVisibilityUtils {

    /** VISIBLE when [visible], GONE otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
