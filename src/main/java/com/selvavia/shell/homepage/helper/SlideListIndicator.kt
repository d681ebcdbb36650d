/*
 * Shows one dot per page of a horizontally scrolling RecyclerView, as RadioButtons in a RadioGroup
 * inside a HorizontalScrollView. configRecycleView must run before refashPageSize, because
 * refashPageSize uses the lateinit recyclerView while it resizes the dot row and resets to page 0.
 * When the list stops scrolling, the listener estimates the page from the scroll offset and checks
 * that dot.
 */
package com.selvavia.shell.homepage.helper

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.selvavia.shell.R

class SlideListIndicator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : HorizontalScrollView(context, attributeSet) {

    private val radioGroup = RadioGroup(context)
    lateinit var recyclerView: RecyclerView
    var pageSize = 0
    /**
     * Last checked position, or -1; a dot added later with this id starts out checked.
     */
    var preCheckPos = -1

    init {
        isFillViewport = true
        val lp = RadioGroup.LayoutParams(-1, -2)
        addView(radioGroup, lp)
        radioGroup.orientation = LinearLayout.HORIZONTAL
        radioGroup.gravity = Gravity.CENTER
        lp.gravity = Gravity.CENTER
        radioGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE
    }

    private fun addTab(pos: Int) {
        val rb = RadioButton(context)
        rb.buttonDrawable = null
        // The id equals the position, so RadioGroup.check(pos) selects the dot at that index.
        rb.id = pos
        rb.setBackgroundResource(R.drawable.slide_list_selector)
        val lp = RadioGroup.LayoutParams(-2, -2)
        lp.gravity = Gravity.CENTER
        radioGroup.addView(rb, lp)
        if (preCheckPos != -1 && pos == preCheckPos) {
            rb.isChecked = true
        }
    }

    private fun appendTab(diff: Int) {
        // Ignores diff and adds dots until the count reaches pageSize, with ids continuing from
        // the current count; for example, 3 dots and pageSize 5 add ids 3 and 4.
        val toPos = pageSize
        var lastPageIndex = radioGroup.childCount
        while (radioGroup.childCount < toPos) {
            addTab(lastPageIndex)
            lastPageIndex++
        }
    }

    private fun createTabs() {
        for (pos in 0..<pageSize) {
            addTab(pos)
        }
    }

    private fun removeTab(diff: Int) {
        // Drops the last diff dots, so the remaining ids stay 0 to count - 1.
        radioGroup.removeViews(radioGroup.childCount - diff, diff)
    }

    fun check(pos: Int) {
        // Positions outside the existing dots are ignored and preCheckPos keeps its previous
        // value.
        if (pos >= radioGroup.childCount || pos < 0) return
        preCheckPos = pos
        radioGroup.check(pos)
    }

    fun configRecycleView(recyclerView: RecyclerView) {
        setDividerWidth(6)
        this.recyclerView = recyclerView
        // Removing the listener first keeps a repeated call from registering it twice.
        this.recyclerView.removeOnScrollListener(callback)
        this.recyclerView.addOnScrollListener(callback)
    }

    fun refashPageSize(newPageSize: Int) {
        pageSize = newPageSize
        val diff = newPageSize - radioGroup.childCount
        // With one page or none, all dots are removed, and check(0) then does nothing because no
        // dot exists.
        if (diff != 0) {
            radioGroup.visibility = View.GONE
            // Dots are created, added or removed when there is more than one page, else all are removed.
            if (newPageSize > 1) {
                if (radioGroup.childCount == 0 && newPageSize > 0) {
                    radioGroup.removeAllViews()
                    createTabs()
                } else if (radioGroup.childCount > 0 && diff > 0) {
                    appendTab(diff)
                } else if (radioGroup.childCount > 0 && diff < 0) {
                    removeTab(-diff)
                }
            } else {
                radioGroup.removeAllViews()
            }
        }
        // Dots exist here only with more than one page; the list returns to its start to match the
        // reset to dot 0.
        if (radioGroup.childCount > 0) {
            recyclerView.scrollToPosition(0)
        }
        check(0)
        radioGroup.visibility = View.VISIBLE
    }

    fun setDividerWidth(dp: Int) {
        val dd = ShapeDrawable()
        dd.intrinsicWidth = dip2px(dp.toFloat())
        dd.alpha = 0
        radioGroup.dividerDrawable = dd
    }

    // 滚动停止时，按第一个子 View 的宽度估算当前页并选中对应指示点
    var callback: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val firstView = recyclerView.getChildAt(0) ?: return
            val width = firstView.measuredWidth
            if (width == 0) return
            // Divides the offset by the first child's measured width and rounds: an offset of 350
            // and a width of 300 give 1.17 + 0.5, so page 1.
            val pageIndex = (recyclerView.computeHorizontalScrollOffset() * 1.0f / width + 0.5f).toInt()
            this@SlideListIndicator.check(pageIndex)
        }
    }
}
