/*
 * Draws a highlight as a rounded rectangle with a fixed 24-pixel corner radius, plus a coloured
 * border decoration around it.
 */
package com.selvavia.shell.main.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.lg.common.extensions.toColor
import com.selvavia.core.extension.dpF
import com.selvavia.shell.R

class DefaultHighLightPlot : IHighLightPlot {

    companion object {
        private val DEFAULT_COLOR_RES_ID = R.color.sdg_assistant_orange
        private const val DEFAULT_RADIUS = 24f
        private const val DEFAULT_BORDER = 1f
    }

    /**
     * Fills a copy of rectF using the caller's paint as given; the radius is used as raw pixels,
     * not converted from dp.
     */
    override fun onDraw(canvas: Canvas, paint: Paint, rectF: RectF) {
        canvas.drawRoundRect(
            RectF(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom
            ),
            DEFAULT_RADIUS,
            DEFAULT_RADIUS,
            paint
        )
    }

    /**
     * Overwrites the caller's paint colour with sdg_assistant_orange, which the paint keeps after
     * the call, then draws the same shape grown by 1dp on every side.
     */
    override fun onDrawDecoration(context: Context, canvas: Canvas, paint: Paint, rectF: RectF) {
        paint.color = DEFAULT_COLOR_RES_ID.toColor(context)
        val border = DEFAULT_BORDER.dpF
        val borderRectF = RectF(
            rectF.left - border,
            rectF.top - border,
            rectF.right + border,
            rectF.bottom + border
        )
        canvas.drawRoundRect(
            borderRectF,
            DEFAULT_RADIUS,
            DEFAULT_RADIUS,
            paint
        )
    }

}
