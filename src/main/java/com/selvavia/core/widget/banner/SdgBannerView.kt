/*
 * Wraps a ViewPager2 in a FrameLayout and turns its pages forward on a timer. A main-thread
 * handler runs nextPageRunner after each playDuration. Each run moves one page forward and posts
 * itself again while a next page exists. play starts that chain. pause, destroy and setAdapter
 * each clear every pending handler message. The nested adapter keeps the data list, and in loop
 * mode it reports Int.MAX_VALUE items and maps each page to data by modulo.
 */
package com.selvavia.core.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.selvavia.core.widget.recycleview.LifecycleAdapter
import com.selvavia.shell.R

class SdgBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val _handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Replaced in init by the SbvPlayDuration attribute, read as whole milliseconds, with a
     * default of 6000.
     */
    private var playDuration: Long = 6000
    private val viewPager2: ViewPager2
    private var _adapter: SdgBannerAdapter<*, *>? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SdgBannerView)
        playDuration = array.getInt(R.styleable.SdgBannerView_SbvPlayDuration, DEFAULT_PLAY_DURATION)
            .toLong()
        array.recycle()

        viewPager2 = ViewPager2(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        viewPager2.layoutParams = layoutParams
        // Places the pager as the first child of this layout.
        attachViewToParent(viewPager2, 0, viewPager2.layoutParams)
    }

    /**
     * Gives the pager's own adapter, while adapter gives the same object typed as
     * SdgBannerAdapter.
     */
    val viewPagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
        get() = viewPager2.adapter

    val adapter: SdgBannerAdapter<*, *>?
        get() = _adapter
    fun getBannerAdapter(): SdgBannerAdapter<*, *>? = adapter

    private val nextPageRunner: Runnable = object : Runnable {
        override fun run() {
            val currentItem = viewPager2.currentItem
            val size = viewPagerAdapter?.itemCount ?: 0
            val nextItem = currentItem + 1
            // Without loop the chain stops on the last page and is not posted again, so play must
            // be called to move on. With loop the item count is Int.MAX_VALUE, so it keeps going.
            if (nextItem < size) {
                viewPager2.setCurrentItem(nextItem, true)
                _handler.postDelayed(this, playDuration)
            }
        }
    }

    private fun start() {
        // Removing first keeps two chains from running at once when play is called twice.
        _handler.removeCallbacks(nextPageRunner)
        _handler.postDelayed(nextPageRunner, playDuration)
    }

    fun destroy() {
        _handler.removeCallbacksAndMessages(null)
    }

    fun getCurrentItem(): Int = viewPager2.currentItem

    fun getViewPager(): ViewPager2 {
        return viewPager2
    }

    fun pause() {
        _handler.removeCallbacksAndMessages(null)
    }

    fun play() {
        start()
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager2.registerOnPageChangeCallback(callback)
    }

    fun <DATA : Any, VH : RecyclerView.ViewHolder> setAdapter(adapter: SdgBannerAdapter<DATA, VH>) {
        _adapter = adapter
        // A new adapter stops autoplay; play has to be called again afterwards.
        _handler.removeCallbacksAndMessages(null)
        viewPager2.adapter = adapter
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        viewPager2.setCurrentItem(item, smoothScroll)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer?) {
        viewPager2.setPageTransformer(transformer)
    }

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager2.unregisterOnPageChangeCallback(callback)
    }

    abstract class SdgBannerAdapter<DATA: Any, VH: RecyclerView.ViewHolder>(private val loop: Boolean = true) : LifecycleAdapter<VH>() {

        private val dataList = ArrayList<DATA>()

        fun getDataCount(): Int {
            return dataList.size
        }

        fun getItem(position: Int): DATA {
            return dataList[getDataPosition(position)]
        }

        fun getInitPosition(): Int {
            return if (loop && getDataCount() > 0) {
                val middle = Int.MAX_VALUE / 2
                // Starts near the middle of the virtual range on a multiple of the data count, so
                // the first page shows data item 0. With 4 items: middle 1073741823, 1073741823 %
                // 4 = 3, giving 1073741820.
                middle - middle % getDataCount()
            } else {
                0
            }
        }

        fun getDataPosition(position: Int): Int {
            if (loop) {
                // In loop mode a page maps by modulo, e.g. page 7 with 3 items gives 1; this needs
                // a non-empty list.
                return position % getDataCount()
            }
            return position
        }

        override fun getItemCount(): Int {
            // An empty list reports 0 items even in loop mode.
            return if (loop && getDataCount() != 0) Int.MAX_VALUE else getDataCount()
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // recycler复用机制会导致某些View中的属性在复用之后没被设置到默认值，手动重置所有属性
            holder.itemView.alpha = 1f
            holder.itemView.translationX = 0f
            holder.itemView.translationY = 0f
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
        }

        fun submitList(data: List<DATA>?) {
            dataList.clear()
            data?.let {
                dataList.addAll(it)
            }
            // The full-set notice reaches SdgBannerIndicator's observer, which then rebuilds its
            // dots.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEFAULT_PLAY_DURATION = 6000
    }
}
