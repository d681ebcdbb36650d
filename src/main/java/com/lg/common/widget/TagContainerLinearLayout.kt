/*
 * Keeps tags on one line. After the normal LinearLayout pass it measures each child at its natural
 * size and adds the child's horizontal margins to a running total. Once that total passes the
 * container's width, it hides that child and every later one with GONE.
 */
package com.lg.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 一行标签LinearLayout，当标签超过一行则隐藏
 */
class TagContainerLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        try {
            val childCount = this.childCount
            var width = 0
            for (i in 0 until childCount) {
                val childAt = this.getChildAt(i)
                val layoutParams = childAt.layoutParams
                if (layoutParams is LayoutParams) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the child reports its natural
                    // width; e.g. a 300px container with 120px children hides the third child
                    // onward.
                    childAt.measure(0, 0)
                    width += layoutParams.leftMargin + layoutParams.rightMargin + childAt.measuredWidth
                    if (width > this.width) {
                        for (j in i until this.childCount) {
                            this.getChildAt(j).visibility = View.GONE
                        }
                        break
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
