/*
 * Draws one round radio-button dot per item of a ViewPager2's IndicatorAdapter list, keeps the
 * checked dot in step with the selected page, and can advance the pager on a timer. setupViewPage2
 * links the pager: it registers an adapter observer that rebuilds the dots on full changes, and a
 * page callback that checks the dot, reports exposure and re-arms the timer. Auto-scroll is a
 * chain rather than a loop: each tick moves the pager, the resulting onPageSelected posts the next
 * tick, and a full data change also posts one. The lifecycle callbacks start and stop that chain
 * when the indicator is added as an observer.
 */
package com.selvavia.core.widget.recycleview

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lg.common.utils.DisplayUtils
import com.selvavia.shell.R
import com.selvavia.shell.homepage.presenter.HomeBannerPresenter
import com.selvavia.shell.tracking.ExposureReporter

/**
 * A horizontally scrollable strip holding a single centered RadioGroup of dots, so more dots than
 * fit can still be scrolled.
 */
class ViewPage2Indicator(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs),
    DefaultLifecycleObserver {

    // dotGroup
    private val radioGroup: RadioGroup = RadioGroup(context)
    /**
     * Kept so a repeated setup can unregister the previous observer before adding a new one.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set by setupViewPage2; the timer methods check isInitialized first, but updateDots and
     * cancelAutoScroll read it directly and throw if it was never set.
     */
    private lateinit var viewPager2: ViewPager2
    /**
     * Delay in milliseconds handed to postDelayed for each auto-scroll tick; set by setAutoScroll.
     */
    private var autoScrollInterval = -1L
    private var lastInteractionTime = 0L // 上次交互时间
    private var autoPlay = false
    /**
     * True while auto-scroll is running: startAutoScroll sets it, stopAutoScroll clears it, and
     * autoScrollTick only moves the pager when it is true.
     */
    private var paused = false

    /**
     * Spacing between dots comes from a fully transparent ShapeDrawable divider whose intrinsic
     * width is the dp value converted to pixels; with SHOW_DIVIDER_MIDDLE no gap is added before
     * the first or after the last dot.
     */
    public fun setDividerWidth(width: Int) {
        val drawable = ShapeDrawable()
        drawable.intrinsicWidth = DisplayUtils.dp2px(width.toFloat())
        drawable.alpha = 0
        radioGroup.dividerDrawable = drawable
    }

    /**
     * 设置与之关联的viewpage2。后必须设置adapter，并且adapter必须是 IndicatorAdapter
     */
    public fun setupViewPage2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        // Throws if the pager has no adapter yet; an adapter of another type returns quietly,
        // leaving the pager stored but no dots or listeners attached.
        val adapter = viewPager2.adapter ?: throw(RuntimeException("请设置一个adapter"))
        if (adapter !is IndicatorAdapter) {
            return
        }
        registerAdapterObserver(adapter)
        updateDots()
        attachPageListener(viewPager2)
    }

    private fun registerAdapterObserver(adapter: IndicatorAdapter) {
        // Unregistering an observer this adapter never registered raises an exception; it is
        // ignored so a stale observer from an earlier adapter does not stop setup.
        if (dataObserver != null) {
            try {
                adapter.unregisterAdapterDataObserver(dataObserver!!)
            } catch (e: Exception) {

            }
        }
        // Only full changes (notifyDataSetChanged) are handled; range notifications leave the dot
        // count as it was.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            // 全量更新时可能添加或删除圆点，这个时候要调用updateDots
            // 同时重置自动滚动，重新计时
            override fun onChanged() {
                super.onChanged()
                updateDots()
                scheduleAutoScroll()
            }
        }
        adapter.registerAdapterDataObserver(dataObserver as RecyclerView.AdapterDataObserver)
    }

    private fun attachPageListener(pager: ViewPager2) {
        if (pageChangeListener == null) {
            pageChangeListener = PageChangeListener(pager, this)
        }
        // Unregistering before registering keeps a second setup on the same pager from adding the
        // callback twice.
        pageChangeListener?.let {
            pager.unregisterOnPageChangeCallback(it)
            pager.registerOnPageChangeCallback(it)
        }
    }

    // 自动切换相关方法

    // 自定义PageChangeListener，接收外部传来的pager
    class PageChangeListener(
        private val pager: ViewPager2,
        private val indicator: ViewPage2Indicator
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = pager.adapter
            if (adapter !is IndicatorAdapter ) {
                return
            }
            // The pager position is mapped through getRealPosition so a looping adapter still
            // yields an index into list and into the dots.
            val pos = adapter.getRealPosition(position)
            // getOrNull keeps an out-of-range mapped position from throwing; that item is simply
            // not reported, and selectDot ignores the index.
            val item = adapter.list.getOrNull(pos)
            if (item is HomeBannerPresenter.BannerItem) {
                ExposureReporter.reportExposure(pager, pager.parent as ViewGroup, item.data)
            }

            // 选中当前页圆点
            indicator.selectDot(pos)

            // 重置上次交互时间为当前时间
            indicator.lastInteractionTime = System.currentTimeMillis()

            // 重新计时自动滚动
            indicator.scheduleAutoScroll()

            ExposureReporter.refreshExposure(pager)
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks can find and drop any pending tick before a
     * new one is posted.
     */
    private val autoScrollRunnable: Runnable = Runnable { autoScrollTick() }

    private fun scheduleAutoScroll() {
        if (!this::viewPager2.isInitialized) {
            return
        }
        // Dropping the pending tick first keeps at most one tick queued, so each page change
        // restarts the full interval.
        removeCallbacks(autoScrollRunnable)
        val delay = autoScrollInterval
        postDelayed(autoScrollRunnable, delay)
    }

    /**
     * Moves one page forward, or back to getStartPosition when the next index would reach
     * itemCount; e.g. with 5 items and currentItem 4 it jumps to the start position. The next tick
     * is posted only when the move fires onPageSelected.
     */
    private fun autoScrollTick() {
        if (paused) {
            val pager = viewPager2
            val adapter = pager.adapter
            if (adapter is IndicatorAdapter) {
                if (pager.currentItem + 1 < adapter.itemCount) {
                    pager.currentItem = pager.currentItem + 1
                } else {
                    pager.currentItem = adapter.getStartPosition()
                }
            }
        }
    }

    /**
     * 启动自动滚动
     */
    private fun startAutoScroll() {
        // The flag must be set before scheduling, otherwise the posted tick would find it false
        // and do nothing.
        paused = true
        scheduleAutoScroll()
    }

    /**
     * 停止自动滚动页
     */
    private fun stopAutoScroll() {
        paused = false
        if (this::viewPager2.isInitialized) {
            removeCallbacks(autoScrollRunnable)
        }
    }

    /**
     * 设置自动滚动
     */
    fun setAutoScroll(autoPlay: Boolean, interval: Long) {
        // Both values are stored before starting, so the first tick already uses the new interval.
        this.autoPlay = autoPlay
        autoScrollInterval = interval
        if (autoPlay) startAutoScroll() else stopAutoScroll()
    }

    // 初始化
    init {
        // Fill-viewport stretches the group to the scroll view's width, which lets its center
        // gravity center a short row of dots.
        isFillViewport = true
        val params = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(radioGroup, params)
        radioGroup.orientation = LinearLayout.HORIZONTAL
        radioGroup.gravity = Gravity.CENTER
        params.gravity = Gravity.CENTER
        // 圆点，除两边外均有合适距离
        radioGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    private fun updateDots() {
        val adapter = viewPager2.adapter ?: throw(RuntimeException("请设置一个adapter"))
        if (adapter is IndicatorAdapter) {
            // Equal counts mean nothing to do, which also covers an empty list with no dots.
            if (radioGroup.childCount == adapter.list.size) {
                return
            }

            // 需要更新圆点个数.
            val nums: Int = adapter.list.size
            val count = radioGroup.childCount
            // Example: 0 dots and 4 items adds dots 0 to 3; 3 dots and 5 items appends dots 3 and
            // 4; 5 dots and 2 items removes the last 3, leaving ids 0 and 1.
            if (count == 0 && count < nums) { // 最开始没有
                radioGroup.removeAllViews()
                for (i in 0 until nums) {
                    addDot(i)
                }
            } else if (count > 0 && count < nums) { // 增加圆点
                val now = radioGroup.childCount
                for (i in now until nums) {
                    addDot(i)
                }
            } else if (count > 0 && count > nums) { // 移除圆点
                // count - more equals nums, so the trailing dots are removed and the remaining ids
                // still match their positions.
                val more = count - nums
                radioGroup.removeViews(count - more, more)
            }
            return
        }
    }

    // 添加圆点
    private fun addDot(index: Int) {
        val dot = RadioButton(context)
        // 设置无按钮样式
        dot.buttonDrawable = null
        // The id is the dot's index so selectDot can check it by index through RadioGroup.check.
        dot.id = index
        dot.setBackgroundResource(R.drawable.selector_banner_item)
        val childParams = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        radioGroup.addView(dot, childParams)
    }

    fun selectDot(index: Int) {
        // Out-of-range indexes are ignored, e.g. a page selected before updateDots has caught up
        // with a larger list.
        if (index >= radioGroup.childCount || index < 0) {
            return
        }
        radioGroup.check(index)
    }

    // 生命周期的相关
    override fun onResume(owner: LifecycleOwner) {
        // Restarts only when auto-play was requested and scrolling is currently stopped, as it is
        // after onStop.
        if (autoPlay && !paused) {
            startAutoScroll()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        stopAutoScroll()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Reads viewPager2 directly, so setupViewPage2 must have run before the owner is
        // destroyed.
        cancelAutoScroll()
    }

    private fun cancelAutoScroll() {
        viewPager2.removeCallbacks(autoScrollRunnable)
    }

}
