/*
 * A WebView that lets its parent take over only gestures close to horizontal. Each move is
 * measured from the ACTION_DOWN point and compared with an angle read from styled attributes.
 * Every other move keeps the parent from intercepting.
 */
package com.selvavia.core.widget.nestscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import com.selvavia.shell.R
import kotlin.math.abs

/**
 * 内嵌的HTML页面嵌套滚动会出现触摸冲突
 */
class NestVerticalWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var tanThreshold: Double

    private var lastX = 0f
    private var lastY = 0f


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestVerticalWebView)
        val degreesThreshold = typedArray.getFloat(
            0,
            DEGREES_THRESHOLD_DEFAULT
        )
        // Taking the angle modulo 90 keeps the tangent finite. The default 15° gives about 0.268.
        // A value of 90 becomes 0, and no ratio can be below 0, so the parent is then always kept
        // out.
        tanThreshold = Math.tan(Math.toRadians((degreesThreshold % DEGREES_90).toDouble()))
        typedArray.recycle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(x - lastX)
                val deltaY = abs(y - lastY)
                // With dx 40 and dy 8 the ratio is 0.2 < 0.268, so the parent may intercept. With
                // dy 20 the ratio is 0.5 and the parent stays out. No movement at all also keeps
                // the parent out.
                if (deltaX > deltaY && deltaY.toDouble() / deltaX < tanThreshold) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val DEGREES_THRESHOLD_DEFAULT = 15f
        private const val DEGREES_90 = 90
    }

}
