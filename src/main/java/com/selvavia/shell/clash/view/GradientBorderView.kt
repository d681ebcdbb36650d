/*
 * Draws a white disc ringed by a sweep-gradient stroke, with a small gradient dot on the ring's
 * right edge. The active flag is read from the first styled attribute and can be changed through
 * setActive. When active, the whole view spins about its centre at full opacity. When inactive,
 * the view stops spinning and dims to 30% opacity.
 */
package com.selvavia.shell.clash.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.selvavia.shell.R

class GradientBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    /**
     * 6dp converted to pixels; at density 2 this gives 6 * 2 + 0.5 = 12.5px, used both as the dot
     * radius and as the ring's inset.
     */
    private val pointSize = 6f.dp2pxF(context)

    /**
     * Lazy, so it is built on the first draw after measuring, not during construction; it keeps
     * the centre measured at that moment.
     */
    private val sweepGradient: SweepGradient by lazy {
        SweepGradient((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), colors, gradientPos)
    }
    /**
     * Pivots at half the view's own width and height, making one full turn every 3000 ms.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            fillAfter = true // 动画结束后保持结束状态
            repeatCount = Animation.INFINITE //无限循环
            duration = 3000
            interpolator = LinearInterpolator() //线性变化
        }
    }


    private val linearGradient =
        LinearGradient(
            0f,
            0f,
            pointSize,
            pointSize,
            Color.parseColor("#ffd92b"),
            Color.parseColor("#ff9b33"),
            Shader.TileMode.CLAMP,
        )
    private var colors: IntArray = intArrayOf(
        Color.parseColor("#00ffffff"),
        Color.parseColor("#ffd92b"),
        Color.parseColor("#ff9b33"),
        Color.parseColor("#0cfffaf5"),
    )
    private val mPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f.dp2pxF(context)
    }

    private val mPointPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val bgPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#ffffffff")
    }
    /**
     * One stop per entry in colors: the gradient reaches the second colour at 0.34 of the sweep
     * and the third at 0.68, and the last two colours share position 1.
     */
    private val gradientPos = floatArrayOf(0.34f, 0.68f, 1f, 1f)


    /**
     * A null argument, or one equal to the current state, changes nothing.
     */
    fun setActive(active: Boolean?) {
        if (mActive != active) {
            if (active != null) {
                mActive = active
                applyActiveStyle()
                postInvalidate()
            }
        }
    }

    var mActive: Boolean = false

    private fun applyActiveStyle() {
        if (mActive) {
            alpha = 1f
            startAnimation(rotateAnimation)
        } else {
            clearAnimation()
            animation = null
            alpha = 0.3f
        }
    }

    // Runs after all properties are set up, since applyActiveStyle may need rotateAnimation
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GradientBorderView,
            defStyle,
            0,
        )
        mActive = typedArray.getBoolean(0, false)
        typedArray.recycle()
        applyActiveStyle()
    }

    /**
     * Adding 0.5 after scaling rounds the result when it is later truncated to an integer.
     */
    private fun Float.dp2pxF(context: Context) = this * context.resources.displayMetrics.density + 0.5F

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Circles are centred at (radius, radius), so the drawing lines up only when the view is
        // square.
        val radius = measuredWidth / 2f

        canvas?.drawCircle(radius, radius, radius - pointSize, bgPaint)

        mPaint.shader = sweepGradient
        // With a width of 200 and pointSize 12.5, the ring has radius 87.5 and the dot sits at
        // (187.5, 100), just touching the right edge.
        canvas?.drawCircle(radius, radius, radius - pointSize, mPaint)

        mPointPaint.shader = linearGradient
        canvas?.drawCircle(measuredWidth - pointSize, measuredHeight / 2f, pointSize, mPointPaint)
        canvas?.save()

    }
}
