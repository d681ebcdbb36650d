/*
 * Draws one radio button per banner data item as page dots, and marks the dot of the banner's
 * current page. setupWithViewPager binds the indicator once: it stores the banner and its adapter,
 * registers a page callback that reselects the dot and a data observer that rebuilds the row, then
 * builds the row. detach unregisters both, clears every reference and resets attached, so setup
 * can bind again. Dots follow the adapter's data count, not its item count, so a looping adapter
 * still gets one dot per data item.
 */
package com.selvavia.core.widget.banner

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.selvavia.core.widget.banner.SdgBannerView.SdgBannerAdapter
import com.selvavia.shell.R

class SdgBannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    /**
     * -1 marks that no sbi_drawable was given, and dots then get no background.
     */
    private var drawableResourceId: Int
    private var dividerWidth: Int = 0
    private var adapter: SdgBannerAdapter<*, *>? = null
    private var onPageChangeCallback: OnPageChangeCallback? = null
    private var pagerAdapterObserver: RecyclerView.AdapterDataObserver? = null
    private var attached = false
    private var _banner: SdgBannerView? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        showDividers = SHOW_DIVIDER_MIDDLE
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SdgBannerIndicator)
        drawableResourceId = typedArray.getResourceId(R.styleable.SdgBannerIndicator_sbi_drawable, -1)
        dividerWidth = typedArray.getDimensionPixelOffset(R.styleable.SdgBannerIndicator_sbi_dividerWidth, 0)
        // The gap between dots is made by a divider drawn only between children; a width of 0
        // keeps the default divider.
        if (dividerWidth != 0) {
            setDividerWidth(dividerWidth)
        }
        typedArray.recycle()
    }

    private fun populateTabsFromPagerAdapter() {
        // The whole row is rebuilt on each call, dropping the old buttons and their state.
        removeAllViews()
        adapter?.let {
            // getDataCount is used because in loop mode the item count is Int.MAX_VALUE.
            val adapterCount = it.getDataCount()
            for (i in 0 until adapterCount) {
                val radioButton = RadioButton(context)
                radioButton.buttonDrawable = null
                // Each button's id is its data index.
                radioButton.id = i
                if (drawableResourceId != -1) {
                    radioButton.setBackgroundResource(drawableResourceId)
                }
                val radioButtonParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(radioButton, radioButtonParams)
            }
            // A dot is selected only when at least one exists.
            if (it.getDataCount() > 0) {
                selectTab()
            }
        }
    }

    private fun selectTab() {
        val count = childCount
        // Maps the banner's page to a data index; with 3 data items in loop mode, page 7 gives dot
        // 1. With no banner, page 0 is used.
        var index = adapter?.getDataPosition(_banner?.getCurrentItem() ?: 0) ?: 0
        // An index past the last dot leaves the current marks as they are.
        if (index < count) {
            for (i in 0 until count) {
                val view = getChildAt(i)
                // Both selected and activated are set, so the dot drawable can key off either
                // state.
                view.isSelected = (index == i)
                view.isActivated = index == i
            }
        }
    }

    private fun setDividerWidth(width: Int) {
        val drawable = ShapeDrawable()
        drawable.intrinsicWidth = width
        // Alpha 0 makes the divider invisible, so only its width takes up space.
        drawable.alpha = 0
        dividerDrawable = drawable
    }

    /**
     * Leaves the current dots in place; only the bindings and references are cleared.
     */
    fun detach() {
        val _onPageChangeCallback = onPageChangeCallback
        if (_onPageChangeCallback != null) {
            _banner?.unregisterOnPageChangeCallback(_onPageChangeCallback)
        }
        onPageChangeCallback = null
        val _pagerAdapterObserver = pagerAdapterObserver
        if (_pagerAdapterObserver != null) {
            adapter?.unregisterAdapterDataObserver(_pagerAdapterObserver)
        }
        pagerAdapterObserver = null
        adapter = null
        _banner = null
        attached = false
    }

    fun setupWithViewPager(viewPager: SdgBannerView) {
        // Repeated calls are ignored until detach resets attached.
        if (attached) {
            return
        }
        _banner = viewPager
        // Throws when the banner has no SdgBannerAdapter set through setAdapter. In that case
        // _banner is already stored while attached stays false.
        val pagerAdapter = _banner?.adapter ?: run {
            throw IllegalStateException(
                "SdgBannerIndicator attached before " + "ViewPager2 has an " + "adapter"
            )
        }
        adapter = pagerAdapter
        attached = true
        val _onPageChangeCallback: OnPageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab()
            }
        }
        _banner?.registerOnPageChangeCallback(_onPageChangeCallback)
        onPageChangeCallback = _onPageChangeCallback
        val _pagerAdapterObserver = PagerAdapterObserver()
        adapter?.registerAdapterDataObserver(_pagerAdapterObserver)
        pagerAdapterObserver = _pagerAdapterObserver
        populateTabsFromPagerAdapter()
    }

    private inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Every kind of change rebuilds the whole row instead of patching single dots.
         */
        override fun onChanged() {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

    }
}
