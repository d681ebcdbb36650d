/*
 * Converts a dp radius to pixels, applies it as all five RoundedCornersOutlineProvider values, and
 * clips the view and its children to that outline.
 */
@file:JvmName("RecycleViewPresenterKt")

package com.selvavia.core.widget.recycleview

import android.view.ViewGroup

import com.lg.common.widget.easyfloat.utils.DisplayUtils
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider

fun ViewGroup.setRootRound(radius: Float) {
    val px = DisplayUtils.dp2px(
        context,
        radius
    )
    outlineProvider = RoundedCornersOutlineProvider(px, px, px, px, px)
    clipToOutline = true
    clipChildren = true
}
