/*
 * Draws a text label centered over a ProgressBar fixed to a 0–100 range and a fixed download
 * progress drawable. onLayout caches the width, and each onDraw turns progress into pixels for
 * setProgressByPixels before drawing the text. Setting text schedules a redraw; the color and size
 * setters only update mTextPaint.
 */
package com.selvavia.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.lg.common.extensions.toColor
import com.lg.common.widget.easyfloat.utils.DisplayUtils
import com.selvavia.shell.R

import kotlin.jvm.JvmOverloads

/**
 * 描述：自定义进度条
 */
class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ProgressBar(context, attrs, defStyle) {
    private val mTextBound = Rect()
    private var mWidth = 0
    private var mHalfWidth = 0
    private var mHalfTextWidth = 0f
    private var mGameDetailFlag = false
    var text: String? = "打开"
        set(text) {
            field = text
            postInvalidate()
        }

    /**
     * 设置字体颜色
     */
    var textColor = R.color.textTitle.toColor()
        set(textColor) {
            field = textColor
            mTextPaint.color = textColor
        }

    /**
     * 设置字体大小
     */
    var textSize: Float = 0f
        set(textSize) {
            field = textSize
            mTextPaint.textSize = textSize
        }
    private val mMatrix: Matrix
    private val mTextPaint: Paint
    /**
     * Shifts mMatrix by how far the progress edge has passed the text's left edge (mHalfWidth
     * minus mHalfTextWidth, minus a ninth of the text bound width when mGameDetailFlag is set),
     * else no shift; with mHalfWidth 150 and mHalfTextWidth 20, pixels 180 shift by 50.
     */
    private fun setProgressByPixels(pixels: Int) {
        if (this.mGameDetailFlag) {
            if (pixels >= mHalfWidth - mHalfTextWidth - mTextBound.width() / 9) {
                mMatrix.setTranslate(
                    pixels - (mHalfWidth - mHalfTextWidth - mTextBound.width() / 9), 0f
                )
            } else {
                mMatrix.setTranslate(0f, 0f)
            }
        } else {
            if (pixels >= mHalfWidth - mHalfTextWidth) {
                mMatrix.setTranslate(pixels - (mHalfWidth - mHalfTextWidth), 0f)
            } else {
                mMatrix.setTranslate(0f, 0f)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text == null) {
            return
        }
        // Integer math: width 300 at progress 45 gives 300 * 45 / 100 = 135 pixels.
        setProgressByPixels(mWidth * progress / MAX_LENGTH)
        //获取字体的属性
        val fm = mTextPaint.fontMetricsInt
        //调整文字高度
        val baseline = (height - fm.bottom - fm.top) / 2
        // fm.top is negative, so height 100, top -30 and bottom 8 give baseline (100 - 8 + 30) / 2
        // = 61; CENTER alignment makes x the text's middle.
        canvas.drawText(text!!, mHalfWidth.toFloat(), baseline.toFloat(), mTextPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onDraw reads these cached values, so before the first layout the text is drawn at x 0.
        mWidth = width
        mHalfWidth = mWidth / 2
    }

    companion object {
        const val MAX_LENGTH = 100
    }

    init {
        //设置100 的Progress
        max = MAX_LENGTH
        // The paint must exist before textSize is assigned below, because that setter writes to
        // mTextPaint.
        mMatrix = Matrix()
        mTextPaint = Paint()
        val theme = context.theme
        val array = theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressView,
            defStyle, 0
        )
        textSize = array.getDimension(
            R.styleable.ProgressView_dpvTextSize,
            DisplayUtils.sp2px(context, 12f).toFloat()
        )
        // Set after the ProgressBar constructor, so it replaces any progress drawable given in
        // XML.
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.layer_download_progress_empty)
        array.recycle()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = textColor
        mTextPaint.style = Paint.Style.FILL_AND_STROKE
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        mTextPaint.textSize = textSize
        //设置Align的值
        mTextPaint.textAlign = Paint.Align.CENTER
    }
}
