/*
 * Lets a horizontal RecyclerView inside a scrolling parent decide who handles a drag. It does this
 * only when it can scroll left or right at all. On a press it claims the gesture. On each move it
 * compares the finger's offset from the press point: a mostly vertical move hands events back to
 * the parent. A horizontal move keeps them only while the list can still scroll that way, so at an
 * edge the parent takes over. Every event is then passed on to super.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestHorizontalRecycleView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent) = if (
        canScrollHorizontally(-1) || canScrollHorizontally(1)
    ) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = initialY - ev.y
                // Checks up and down movement separately; together they mean the vertical offset
                // is larger than the horizontal one.
                if (dy > abs(initialX - ev.x) || ev.y - initialY > abs(initialX - ev.x)) {
                    // vertical
                    letMeHandleHorizontalScroll(false)
                } else if (dx != 0F) {
                    // A finger moving right (dx > 0) scrolls the content toward its start, which
                    // is direction -1.
                    val scroll = if (dx > 0) -1 else 1
                    letMeHandleHorizontalScroll(canScrollHorizontally(scroll))
                }
            }
        }
        super.dispatchTouchEvent(ev)
    } else {
        super.dispatchTouchEvent(ev)
    }

    private fun letMeHandleHorizontalScroll(iCanScroll: Boolean) {
        if (iCanScroll) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    private var initialX = 0F
    private var initialY = 0F
}
