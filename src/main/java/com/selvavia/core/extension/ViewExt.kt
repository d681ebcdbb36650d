/*
 * View helpers that test whether a child is fully visible inside its parent and apply elevation
 * with a fixed shadow colour. The shadow colour is set only from Android P upward; older versions
 * get defaultValue as the elevation.
 */
package com.selvavia.core.extension

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.lg.common.extensions.toColor
import com.selvavia.shell.R

/**
 * 获取一个view是否完全可见在父view中, 第一个参数是父容器
 */
fun View.isCompletelyVisibleInParent(parent: ViewGroup): Boolean {
    val r = Rect()
    val r2 = Rect()
    val l = Rect()
    val g = Rect()
    getDrawingRect(r2)
    getLocalVisibleRect(l)
    parent.getDrawingRect(g)
    this.getHitRect(r)
    // Fully visible means nothing of the view is clipped (its local visible rect equals its
    // drawing rect) and the parent's drawing rect contains the view's hit rect.
    return r2 == l && g.contains(r)
}

fun View.setElevationWithShadowColor(
    elevation: Float,
    defaultValue: Float
) {
    // outlineSpotShadowColor exists only from API 28, so older devices keep the platform's default
    // shadow colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.outlineSpotShadowColor = R.color.sdg_home_page_shadow_color.toColor(context)
        this.elevation = elevation
    } else {
        this.elevation = defaultValue
    }
}

fun CardView.setCardElevationWithShadowColor(
    elevation: Float,
    defaultValue: Float
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.outlineSpotShadowColor = R.color.sdg_home_page_shadow_color.toColor(context)
        this.cardElevation = elevation
    } else {
        this.cardElevation = defaultValue
    }
}

fun View.setCardElevationWithShadowColor(
    elevation: Float,
    defaultValue: Float
) {
    // The rounded background together with clipping to the outline gives the rounded outline that
    // casts the shadow and clips the content.
    setBackgroundResource(com.lg.common.R.drawable.background_shape_white_radius_8)
    setClipToOutline(true)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.outlineSpotShadowColor = R.color.sdg_home_page_shadow_color.toColor(context)
        this.elevation = elevation
    } else {
        this.elevation = defaultValue
    }
}
