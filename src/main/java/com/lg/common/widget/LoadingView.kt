/*
 * Draws a stroked circle that spins, followed by a loading text whose trailing dots cycle. One
 * ValueAnimator drives both: it repeats forever and starts as soon as the view is constructed. Its
 * update listener stores the angle in mRotateAngle and invalidates, so each onDraw turns the
 * circle's gradient. Its repeat listener rewrites mDisplayText, which drawText paints. onMeasure
 * sizes the view from the dp constants and the text, onLayout records the vertical center and
 * attaches the gradient shaders to both paints, and enable switches visibility together with the
 * animator.
 */
package com.lg.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lg.common.extensions.dip2px

class LoadingView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mCenterX = 0

    private var mCenterY = 0

    /**
     * 文字画笔
     */
    private var mGradientTextPaint: Paint = Paint()

    /**
     * 进度条画笔
     */
    private var mGradientProgressPaint: Paint = Paint()

    /**
     * This radius and the sizes below are dp constants converted to pixels once, at construction.
     */
    private val mProgressRadius = PROGRESS_RADIUS.dip2px()

    /**
     * 文字尺寸
     */
    private val mTextSize = TEXT_SIZE.dip2px().toFloat()

    /**
     * 进度条与文字的距离
     */
    private val mTextMargin = TEXT_MARGIN.dip2px().toFloat()

    /**
     * 进度条画笔宽度
     */
    private val mProgressStrokeWidth = STROKE_WIDTH.dip2px().toFloat()

    /**
     * 文字宽高
     */
    private var mTextBound: Rect = Rect()

    /**
     * 文字渐变色
     */
    private var mTextGradient: LinearGradient

    /**
     * 进度动画渐变色
     */
    private var mProgressGradient: LinearGradient

    /**
     * 显示文字
     */
    private var mDisplayText: String = ""

    /**
     * 加载文字
     */
    var text: String = DEFAULT_LOADING_TEXT

    /**
     * 进度条旋转角度
     */
    private var mRotateAngle = 0f

    /**
     * Sweeps 0 to 360 degrees every ANIMATION_DURATION ms, so each repeat is one full turn of the
     * circle and one step of the dot cycle.
     */
    private var mSpinAnimator: ValueAnimator

    init {
        // 设置文字渐变色
        mTextGradient =
            LinearGradient(
                mTextMargin + mProgressRadius * 2 + mProgressStrokeWidth * 2 + 40,
                height.toFloat(),
                width - 40.toFloat(),
                0f,
                Color.parseColor(COLOR_END),
                Color.parseColor(COLOR_END),
                Shader.TileMode.CLAMP
            )
        // 设置进度渐变色
        mProgressGradient = LinearGradient(
            mProgressRadius + 5.toFloat(),
            mProgressStrokeWidth * 2 - 5.toFloat(),
            5.toFloat(),
            15.toFloat(),
            Color.parseColor(COLOR_START),
            Color.parseColor(COLOR_END),
            Shader.TileMode.CLAMP
        )
        mGradientTextPaint.textSize = mTextSize
        // 抗锯齿
        mGradientTextPaint.isAntiAlias = true
        mGradientTextPaint.color = Color.BLACK
        mGradientProgressPaint.isAntiAlias = true
        mGradientProgressPaint.color = Color.BLACK
        // 设置画笔样式为描边
        mGradientProgressPaint.style = Paint.Style.STROKE
        // 设置笔宽度
        mGradientProgressPaint.strokeWidth = mProgressStrokeWidth
        // 进度旋转及文字省略号动画
        mSpinAnimator = ValueAnimator.ofFloat(0f, 360f)
        // 设置播放次数
        mSpinAnimator.repeatCount = ValueAnimator.INFINITE
        mSpinAnimator.interpolator = LinearInterpolator()
        mSpinAnimator.duration = ANIMATION_DURATION
        mSpinAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Cycles the dots: with text "X" the sequence is "X.", then "X..", then "X...",
                // then back to "X.". Any other value, such as one left over after text was
                // changed, resets to one dot.
                mDisplayText = if (mDisplayText.contentEquals("$text.")
                    || mDisplayText.contentEquals("$text..")
                ) {
                    mDisplayText.plus(".")
                } else {
                    "$text."
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Each start, including a restart through enable(true), begins the cycle at one
                // dot.
                mDisplayText = text.plus(".")
            }

            override fun onAnimationEnd(animation: Animator) {

            }
        })
        // 监听数值
        mSpinAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            mRotateAngle = valueAnimator.animatedValue as Float
            // Redraws on every frame so the drawn rotation follows the animated angle.
            invalidate()
        }
        // The spinner runs from construction onward, without waiting for enable(true).
        mSpinAnimator.start()
    }

    private fun cancel() {
        // GONE also removes the view from layout; cancelling stops both the rotation and the dot
        // updates, leaving the last angle and text as they were.
        visibility = GONE
        mSpinAnimator.cancel()
    }

    private fun drawProgress(mCanvas: Canvas) {
        // Saving before the rotation and restoring at the end keeps the rotation from affecting
        // the text drawn afterwards.
        mCanvas.save()
        // 旋转无限旋转
        mCanvas.rotate(mRotateAngle, (mProgressRadius + mProgressStrokeWidth).toFloat(), mCenterY.toFloat())
        // The center x is the radius plus the stroke width, so the outer edge of the stroke stays
        // inside the view's left bound.
        mCanvas.drawCircle(
            (mProgressRadius + mProgressStrokeWidth).toFloat(),
            mCenterY.toFloat(), mProgressRadius.toFloat(),
            mGradientProgressPaint
        )
        mCanvas.restore()
    }

    private fun drawText(mCanvas: Canvas) {
        // The text starts to the right of the circle's diameter plus both strokes plus
        // mTextMargin. The baseline subtracts the average of descent and the negative ascent,
        // which centers the glyphs vertically on mCenterY.
        mCanvas.drawText(
            mDisplayText, (mTextMargin + mProgressRadius * 2 + mProgressStrokeWidth * 2).toFloat(),
            mCenterY - (mGradientTextPaint.descent() + mGradientTextPaint.ascent()) / 2,
            mGradientTextPaint
        )
    }

    /**
     * 开启动画
     */
    private fun start() {
        visibility = VISIBLE
        mSpinAnimator.start()
    }

    /**
     * 开启/关闭加载动画
     */
    fun enable(isEnable: Boolean) {
        if (isEnable) {
            start()
        } else {
            cancel()
        }
    }

    /**
     * Stops the infinite animator so it no longer invalidates a detached view; it stays stopped
     * until enable(true) calls start again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSpinAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // mCenterY is half the laid-out height and serves as the vertical center for both the
        // circle and the text.
        mCenterX = (right - left) / 2
        mCenterY = (bottom - top) / 2
        // The shaders are attached here rather than in init; once set, they supply the paints'
        // colors in place of Color.BLACK.
        mGradientTextPaint.shader = mTextGradient
        mGradientProgressPaint.shader = mProgressGradient
    }

    /**
     * 自定义View，根据文字多少适应w/h，
     * 尺寸都用dp。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量文字
        mGradientTextPaint.getTextBounds(text + LOADING_PLACEHOLDER, 0, (text + LOADING_PLACEHOLDER).length, mTextBound)
        // Ignores the measure specs. The width is the circle's diameter plus both strokes, the
        // margin and the text measured with four placeholder characters, so it stays fixed as dots
        // are added. The height is the diameter plus strokes: with a 7dp radius and a 1.5dp stroke
        // that comes to about 17dp.
        val mWidth = (mProgressRadius * 2 + mTextBound.width() + mProgressStrokeWidth * 2 + mTextMargin).toInt()
        val mHeight = (mProgressRadius * 2 + mProgressStrokeWidth * 2).toInt()
        setMeasuredDimension(mWidth, mHeight)
    }

    companion object {

        // 默认加载中
        const val DEFAULT_LOADING_TEXT: String = "加载中"

        // 进度条半径
        const val PROGRESS_RADIUS = 7f

        // 进度条画笔宽度
        const val STROKE_WIDTH = 1.5f

        // 文字尺寸
        const val TEXT_SIZE = 14f

        // 进度条与文字的距离
        const val TEXT_MARGIN = 10f

        // 开始颜色
        const val COLOR_START = "#d3e4ff"

        // 结束颜色
        const val COLOR_END = "#219bfd"

        // 单次动画持续时间
        const val ANIMATION_DURATION = 500L

        // 测量时为文字后的省略号预留的宽度
        const val LOADING_PLACEHOLDER = "...."

    }
}
