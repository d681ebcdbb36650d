/*
 * Draws a row of star images and lets the user pick a rating by touching the star nearest the
 * touch point. Touch handling sets progress and asks for a redraw. onDraw compares progress with
 * lastProgress, and only there is the change listener told, so listeners hear of a change at the
 * next draw rather than at the touch. Attributes are read once in init. onMeasure, computeProgress
 * and onDraw share the same star layout formula.
 */
package com.selvavia.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.selvavia.shell.R
import kotlin.math.abs

/**
 * 自定义的评分选择框
 * 支持范围内的评分选择
 * max 最大的评分范围
 * progress 当前选中的评分
 * star 未选中的评级图片
 * starSelected 选中的评级图片
 * starSize 图片大小
 * starMargin 图片之间的间隔
 * enableClick 点击效果
 * isImmediatelyChange 立即改变
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    
    private var listener: OnProgressChangeListener? = null
    
    /**
     * 当前的评分
     */
    var progress: Int = 0
        private set
    
    private var starMargin: Int = 0 // 星星之间的边距
    
    private var starSelected: BitmapDrawable =
        ContextCompat.getDrawable(context, R.drawable.star_full_large) as BitmapDrawable
    private var starDefault: BitmapDrawable =
        ContextCompat.getDrawable(context, R.drawable.star_empty_large) as BitmapDrawable
    /**
     * Starts at -1 so the first onDraw reports the initial progress to any listener already set,
     * unless progress is also -1.
     */
    private var lastProgress: Int = -1
    
    private var max: Int = 5
    
    private var starSize: Int = -1 // 星星的大小
    private var isImmediatelyChange: Boolean = true // 是否立即改变星星
    private var enableClick: Boolean = true // 是否可以点击评级
    
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar)
        (array.getDrawable(R.styleable.CustomRatingBar_starSelected))?.let {
            starSelected = it as? BitmapDrawable ?: starSelected
        }
        (array.getDrawable(R.styleable.CustomRatingBar_star))?.let {
            starDefault = it as? BitmapDrawable ?: starDefault
        }
        progress = array.getInt(R.styleable.CustomRatingBar_progress, progress)
        max = array.getInt(R.styleable.CustomRatingBar_max, max)
        starMargin = array.getDimensionPixelOffset(R.styleable.CustomRatingBar_starMargin, starMargin)
        // Without the attribute, star size is the selected bitmap's pixel width, and both images
        // are drawn at that size.
        starSize = array.getDimensionPixelOffset(R.styleable.CustomRatingBar_starSize, starSelected.bitmap.width)
        isImmediatelyChange = array.getBoolean(R.styleable.CustomRatingBar_isImmediatelyChange, isImmediatelyChange)
        enableClick = array.getBoolean(R.styleable.CustomRatingBar_enableClick, enableClick)
        array.recycle()
    }
    
    /**
     * Returns the 1-based star whose center is nearest touchX, with centers at paddingStart +
     * starSize/2 + (starSize+starMargin)*(i-1). Example: with starSize 40, margin 10 and padding
     * 0, the centers are 20, 70, 120 and so on, and a touch at 60 picks star 2. On a tie the lower
     * star wins. A touch left of the first star still gives 1, and max below 1 returns 0.
     */
    private fun computeProgress(touchX: Float): Int {
        var selectProgress = 0
        var mindiff = -1f
        for (i in 1..max) {
            val translateX =
                ((starMargin + starSize) * (i - 1) + starSize / 2 + paddingStart).toFloat()
            val diff =
                abs(translateX - touchX)
            if (mindiff == -1f || mindiff > diff) {
                mindiff = diff
                selectProgress = i
            }
        }
        return selectProgress
    }
    
    private fun isProgressChanged(): Boolean {
        return progress != lastProgress
    }
    
    override fun onDraw(canvas: Canvas) {
        // Several progress changes before one draw produce a single onChange call with the latest
        // value.
        if (progress != lastProgress) {
            lastProgress = progress
            listener?.onChange(progress)
        }
        // 依次绘制每颗星星，已选中的位置再叠加选中图片
        for (i in 0 until max) {
            val x = (starSize + starMargin) * i + paddingStart
            this.starDefault.setBounds(x, paddingTop, x + starSize, paddingTop + starSize)
            this.starDefault.draw(canvas)
            // Draws the selected image over the empty one for the first progress stars, so a
            // progress above max fills every star.
            if (i < progress) {
                this.starSelected.setBounds(x, paddingTop, x + starSize, paddingTop + starSize)
                this.starSelected.draw(canvas)
            }
        }
    }
    
    /**
     * Example: max 5, starSize 40, margin 10 and no padding measure 5*40 + 4*10 = 240 wide by 40
     * high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. Size comes only from star count, star size, margins and padding.
        setMeasuredDimension(
            starSize * max + starMargin * (max - 1) + paddingStart + paddingEnd,
            starSize + paddingTop + paddingBottom
        )
    }
    
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableClick) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                progress = computeProgress(event.x)
                // progress changes on every ACTION_DOWN. When isImmediatelyChange is false, the
                // redraw waits for ACTION_UP, which still sees a difference because onDraw has not
                // updated lastProgress. ACTION_MOVE is not handled, so dragging does not change
                // the rating.
                if (isImmediatelyChange && isProgressChanged()) {
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isImmediatelyChange && isProgressChanged()) {
                    postInvalidate()
                }
            }
        }
        // super performs the view's click on ACTION_UP, so a listener from
        // setOnClickProgressListener reads the progress already set on ACTION_DOWN.
        return super.onTouchEvent(event)
    }
    
    /**
     * 设置是否可点击
     */
    public fun setEnableClick(enable: Boolean) {
        // Only gates star selection in onTouchEvent; the view's own click handling still runs
        // through super.
        this.enableClick = enable
    }
    
    /**
     * 设置点击事件
     */
    public fun setOnClickProgressListener(clickListener: ((Int) -> Unit)) {
        // Replaces any existing OnClickListener and makes the view clickable.
        this.setOnClickListener {
            clickListener.invoke(progress)
        }
    }
    
    /**
     * 设置评分变化监听
     */
    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        this.listener = listener
    }
    
    /**
     * 设置当前评级
     */
    public fun setProgressWithInvalidate(progress: Int) {
        // There is no range check here: values above max fill every star and values below 1 fill
        // none. The listener hears of the change at the next draw.
        this.progress = progress
        this.postInvalidate()
    }
    
    interface OnProgressChangeListener {
        fun onChange(progress: Int)
    }
    
}
