/*
 * A vertical RecyclerView that, on each move, first looks under the finger for a descendant that
 * can scroll horizontally or claims the move. Only when none does, it applies
 * NestVerticalWebView's angle test to decide whether its parent may intercept. Deltas are measured
 * from the ACTION_DOWN point. The child search matches item views by screen position and recurses
 * into view groups.
 */
package com.selvavia.core.widget.nestscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.R
import kotlin.math.abs

class NestedVerticalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var tanThreshold: Double

    private var lastX = 0f
    private var lastY = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestedVerticalRecyclerView)
        val degreesThreshold = typedArray.getFloat(0, DEGREES_THRESHOLD_DEFAULT)
        // Same angle rule as NestVerticalWebView: the default 15° gives a tangent of about 0.268.
        tanThreshold = Math.tan(Math.toRadians((degreesThreshold % DEGREES_90).toDouble()))
        typedArray.recycle()
    }

    /**
     * Takes the first visible child, in child order, whose screen bounds hold the touch. Returns
     * true if that child can scroll horizontally in direction, claims the move through
     * NestScrollInterface, or has such a descendant. Returns false as soon as no child is hit.
     */
    private fun hasChildCanScrollInPoint(
        viewGroup: ViewGroup, ev: MotionEvent, direction: Int, deltaX: Float, deltaY: Float,
    ): Boolean {
        var touchedView: View? = null

        for (child in viewGroup.children) {
            if (child.visibility == View.VISIBLE && isTransformedTouchPointInView(child, ev)) {
                touchedView = child
                break
            }
        }

        if (touchedView == null) {
            return false
        }

        if (touchedView.canScrollHorizontally(direction)) {
            return true
        }
        if (touchedView is NestScrollInterface && touchedView.handleTouchEvent(
                deltaX, deltaY
            )
        ) {
            return true
        }

        if (touchedView is ViewGroup) {
            return hasChildCanScrollInPoint(touchedView, ev, direction, deltaX, deltaY)
        }

        return false
    }

    private fun isTransformedTouchPointInView(view: View, ev: MotionEvent): Boolean {

        /* raw x,y是以屏幕为基准，位于绝对位置的x,y，而event.getX(), event.getY()则是相对于
         View的相对位置的触点的坐标
        */
        val x = ev.rawX
        val y = ev.rawY

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height

        // Raw touch coordinates are compared with on-screen bounds, so the test holds at any
        // nesting depth. Points on an edge count as outside, and width and height are the unscaled
        // layout size.
        return (left < x) && (top < y) && (right > x) && (bottom > y)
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
                // A finger moving right (x above lastX) checks whether content can scroll toward
                // the start, -1. No movement or moving left checks 1.
                val direction = if (x > lastX) -1 else 1
                val deltaX = abs(ev.x - lastX)
                val deltaY = abs(ev.y - lastY)
                val hasChildCanScrollHorizontally = hasChildCanScrollInPoint(this, ev, direction, deltaX, deltaY)
                // When a child claims the move, this view makes no intercept request of its own
                // for that event.
                if (!hasChildCanScrollHorizontally) {
                    val deltaX1 = abs(x - lastX)
                    val deltaY1 = abs(y - lastY)
                    if (deltaX1 > deltaY1 && deltaY1.toDouble() / deltaX1 < tanThreshold) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEGREES_90 = 90
        private const val DEGREES_THRESHOLD_DEFAULT = 15f
    }

}
