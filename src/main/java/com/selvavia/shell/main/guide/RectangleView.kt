/*
 * Draws a small filled triangle, apex up when the styled attribute at index 0 is 0 or missing and
 * apex down otherwise, in a colour that setColor can change. The path is left open, but the
 * paint's default fill style closes it.
 */
package com.selvavia.shell.main.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selvavia.core.extension.dpI
import com.selvavia.shell.R

class RectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultSize = 10
    private val isTop: Boolean
    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FFFED32C")
            isAntiAlias = true
            isDither = true
            strokeWidth = 1f
        }
    }
    private val path: Path by lazy {
        Path()
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RectangleView)
        isTop = array.getInteger(0, 0) == 0
        array.recycle()
    }

    /**
     * Any mode but EXACTLY, such as AT_MOST or UNSPECIFIED, yields 10 dp whatever the spec size,
     * so an unconstrained view is a 10 dp square.
     */
    private fun getSize(measureSpec: Int): Int {
        val measureMode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        // 非精确模式时使用默认尺寸
        if (measureMode != MeasureSpec.EXACTLY) {
            return defaultSize.dpI
        }
        return size
    }

    override fun onDraw(canvas: Canvas) {
        val height = height.toFloat()
        val width = width.toFloat()
        path.reset()
        // When isTop, the base runs along the bottom edge with the apex at top centre; otherwise
        // the base runs along the top edge with the apex at bottom centre.
        if (isTop) {
            path.moveTo(0f, height)
            path.lineTo(width / 2, 0f)
            path.lineTo(width, height)
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(width / 2, height)
            path.lineTo(width, 0f)
        }
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size super just set with getSize's result for each axis.
        setMeasuredDimension(
            getSize(widthMeasureSpec),
            getSize(heightMeasureSpec)
        )
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

}
