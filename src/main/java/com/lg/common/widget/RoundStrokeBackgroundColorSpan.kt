/*
 * Measures the span as the text's width plus padding on both sides plus one stroke width, and
 * draws a rounded outline that fills that width with the text inside it. The paint passed to draw
 * is the one the rest of the line uses, so draw puts its changes back afterwards.
 */
package com.lg.common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.lg.common.extensions.dip2px

/**
 * Draws the spanned text as a tag: in textColor, inside a rounded outline of strokeColor.
 */
class RoundStrokeBackgroundColorSpan @JvmOverloads constructor(
    private val strokeColor: Int,
    private val textColor: Int,
    private val strokeWidth: Int = 0.5f.dip2px(),
    private val radius: Int = 2f.dip2px()
) : ReplacementSpan() {

    private val padding = 4f.dip2px()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // With 40 px of text, 8 px of padding and a 1 px stroke, this reserves 57 px. Any
        // fractional part is dropped.
        return (paint.measureText(text, start, end) + 2 * padding + strokeWidth).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val oldStyle = paint.style
        val oldStroke = paint.strokeWidth
        val width = paint.measureText(text, start, end)
        // The outline is inset by half a stroke, so its outer right edge ends exactly at the width
        // getSize reserved.
        val half = strokeWidth / 2f
        val rect = RectF(
            x + half, y + paint.ascent() - half,
            x + width + 2 * padding + half, y + paint.descent() + half
        )
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        paint.style = Paint.Style.FILL
        // The text is drawn with the line's own stroke width, not the outline's.
        paint.strokeWidth = oldStroke
        canvas.drawText(text ?: "", start, end, x + padding + half, y.toFloat(), paint)
        paint.color = oldColor
        paint.style = oldStyle
    }
}
