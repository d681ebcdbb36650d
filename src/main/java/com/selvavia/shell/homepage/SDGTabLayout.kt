/*
 * Tab layout that reports which tabs are fully on screen and notifies a listener after the finger
 * lifts. Visibility compares each tab view's horizontal screen position with the layout's own
 * bounds. The first and last fully visible positions are found by scanning from opposite ends, and
 * -1 is returned when no tab qualifies.
 */
package com.selvavia.shell.homepage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lg.common.runOnUiThread

class SDGTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TabLayout(context,attrs,defStyleAttr) {

    private var stopScrollListener: (()-> Unit)? = null

    private fun isVisibleCompletely(child: View?): Boolean {
        if (child == null) {
            return false
        }
        val childXy = IntArray(2)
        child.getLocationOnScreen(childXy)
        val parentXy = IntArray(2)
        this.getLocationOnScreen(parentXy)
        val dx = childXy[0]
        val childX2 = dx + child.measuredWidth
        // Example: a layout at x 0 and 360 wide, with a tab at x 300 and 80 wide, gives a tab end
        // of 380 > 360, so the tab is not fully visible. A null view counts as not visible.
        return dx >= parentXy[0] && childX2 <= parentXy[0] + this.measuredWidth
    }

    fun findFirstCompletelyVisibleItemPosition(): Int {
        val tabCount = this.tabCount
        for (index in 0 until tabCount) {
            val child = this.getTabAt(index)?.view
            if (this.isVisibleCompletely(child)) {
                return index
            }
        }
        return -1
    }

    fun findLastCompletelyVisibleItemPosition(): Int {
        for (index in tabCount - 1 downTo 0) {
            val child = this.getTabAt(index)?.view
            if(isVisibleCompletely(child)){
                return index
            }
        }
        return -1
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_UP -> {
                // 手指抬起 200ms 后通知停止滚动
                runOnUiThread(200) {
                    // The listener is read when the delay elapses, so the most recently set one is
                    // called, and nothing runs if none is set. The event still goes on to
                    // TabLayout.
                    stopScrollListener?.invoke()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setStopScrollListener(listener: () -> Unit){
        stopScrollListener = listener
    }

}
