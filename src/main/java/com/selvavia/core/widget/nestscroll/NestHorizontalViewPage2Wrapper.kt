/*
 * Lets the parent intercept this frame's touches only on moves that travel further vertically than
 * horizontally from the ACTION_DOWN point. As a NestScrollInterface, NestedVerticalRecyclerView's
 * child probe treats it as claiming any move where deltaX > deltaY.
 */
package com.selvavia.core.widget.nestscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class NestHorizontalViewPage2Wrapper : FrameLayout, NestScrollInterface {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var initialX = 0f
    private var initialY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val deltaX = abs(initialX - ev.x)
            // True only when vertical travel is strictly greater than horizontal. From (100,100)
            // to (105,130), 30 > 5, so the parent may intercept. Equal travel keeps the parent
            // out.
            val isHorScroll = initialY - ev.y > deltaX || ev.y - initialY > deltaX
            if (isHorScroll) {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
