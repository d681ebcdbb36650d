package com.selvavia.core.common.utils

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds a view's outline: by [radius] at every corner, or else by the corners given, in the
 * order left-top, left-bottom, right-top, right-bottom (a null corner stays square). Set
 * clipToOutline for the view's content to follow it.
 */
class RoundedCornersOutlineProvider(
    private val radius: Float? = null,
    private val leftTop: Float? = null,
    private val leftBottom: Float? = null,
    private val rightTop: Float? = null,
    private val rightBottom: Float? = null
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        if (radius != null) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
            return
        }
        val lt = leftTop ?: 0f
        val rt = rightTop ?: 0f
        val rb = rightBottom ?: 0f
        val lb = leftBottom ?: 0f
        val path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
                floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb),
                Path.Direction.CW
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path)
        } else {
            @Suppress("DEPRECATION")
            outline.setConvexPath(path)
        }
    }
}
