/*
 * Drives a RecyclerView or ViewPager2 from one flat list of mixed-type items, giving each item to
 * the first registered presenter that claims it; that presenter's index in itemPresenterList also
 * serves as the view type. Each item type shown needs a matching presenter, or getItemViewType
 * throws. New lists arrive through submitList, which diffs with CommonAdapterDiffUtil, or through
 * submitListReflashAll, which rebinds everything. An optional loop mode reports a near-endless
 * count and folds positions back onto the list. The companion helpers create or update the adapter
 * on a view and re-post Runnables held in the tags of item views once scrolling stops.
 */
package com.selvavia.core.widget.recycleview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvavia.core.common.utils.glideClear
import com.selvavia.shell.databinding.ItemBannerBinding
import com.selvavia.shell.databinding.ItemCardLaneCardBinding
import com.selvavia.shell.databinding.ItemCardLanePicBinding
import com.selvavia.shell.databinding.ItemHorizontalCardGameNoDataBindBinding
import com.selvavia.shell.databinding.ItemHorizontalCardVideoGameNoDataBindBinding
import com.selvavia.shell.databinding.ItemHorizontalSimpleGameNoDataBindBinding
import com.selvavia.shell.databinding.ItemHorizontalTimelineBinding
import com.selvavia.shell.databinding.ItemImageVideoLaneItemBinding
import com.selvavia.shell.databinding.ItemKingKongCardBinding
import com.selvavia.shell.databinding.ItemKingKongRowBinding
import com.selvavia.shell.databinding.ItemSlideListItemBinding

/**
 * dataList is read by position on every bind; replacing it through the submit methods is what
 * notifies the view.
 */
open class CommonAdapter(var dataList: List<Any>) : RecyclerView.Adapter<Holder>() {
    /**
     * Order matters: getItemViewType returns the first index that matches, so a broad presenter
     * placed before a narrow one hides it. Indices must stay stable while holders exist, since
     * onCreateViewHolder looks presenters up by them.
     */
    val itemPresenterList = mutableListOf<RecycleViewPresenter<*, *>>()

    /**
     * When true, getItemCount reports Int.MAX_VALUE and positions wrap modulo dataList.size;
     * submitList then falls back to a full refresh.
     */
    var canLoop = false

    /**
     * Returns a position far from both ends whose wrapped index is 0, so the user can scroll
     * either way. Int.MAX_VALUE / 2 is 1073741823; with 4 items it subtracts 1073741823 % 4 = 3
     * and returns 1073741820, which maps to item 0. In loop mode the list must not be empty, or
     * the modulo divides by zero.
     */
    fun getInifitLoopStartPos(): Int {
        return if (canLoop) {
            val value = Int.MAX_VALUE / 2
            value - value % dataList.size
        } else {
            0
        }
    }

    fun addItemPresenter(presenter: RecycleViewPresenter<*, *>): CommonAdapter {
        itemPresenterList.add(presenter)
        return this
    }

    override fun getItemCount(): Int {
        // An empty list reports 0 even in loop mode, so nothing is bound.
        if (canLoop && dataList.isNotEmpty()) {
            return Int.MAX_VALUE
        }
        return dataList.size
    }

    /**
     * Matches either by exact runtime class against presenter.clazz or by the presenter's own
     * wrapIsPresenterData test, each presenter checked in list order. A position past the list, or
     * an item no presenter accepts, throws.
     */
    override fun getItemViewType(position: Int): Int {
        val realPosition = getRealPosition(position)

        val item = dataList.getOrNull(realPosition)
        if (item != null) {
            itemPresenterList.forEachIndexed { index, presenter ->
                if (presenter.clazz == item.javaClass) {
                    return index
                }
                if (presenter.wrapIsPresenterData(item)) {
                    return index
                }
            }
        }
        throw RuntimeException("请新增一个Presenter, size = ${itemPresenterList.size}")
    }

    /**
     * Gives the same result as position % size, since adding size first changes nothing for
     * non-negative positions. With 3 items, position 7 maps to (3 + 7) % 3 = 1. Outside loop mode
     * the position is returned unchanged.
     */
    fun getRealPosition(position: Int): Int {
        var real = position
        if (canLoop) {
            real = if (real == 0) {
                0
            } else {
                val size = dataList.size
                (size + real) % size
            }
        }
        return real
    }

    fun submitList(dataList: List<Any>) {
        // Presenters are told first, while dataList still holds the old list.
        itemPresenterList.forEach { presenter ->
            presenter.updateDataListBeforeNotificationDataSetChange()
        }
        // The diff must run before dataList is replaced, because it reads this.dataList as the old
        // side. Passing false turns off move detection, so moved items come out as removals and
        // insertions.
        val result = DiffUtil.calculateDiff(CommonAdapterDiffUtil(this.dataList, dataList, itemPresenterList), false)
        this.dataList = dataList
        // In loop mode the item count is not dataList.size, so the diff's ranges don't fit it.
        if (canLoop) notifyDataSetChanged() else result.dispatchUpdatesTo(this)
    }

    fun submitListReflashAll(dataList: List<Any>) {
        // Unlike submitList, the list is swapped before presenters are told, and no diff runs:
        // every visible item is rebound.
        this.dataList = dataList
        itemPresenterList.forEach { presenter ->
            presenter.updateDataListBeforeNotificationDataSetChange()
        }
        notifyDataSetChanged()
    }

    // viewType 为presenter的index
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The view type is looked up again to find the presenter. A null item (position past the
        // list) skips binding. The presenter receives the raw adapter position, not the wrapped
        // one.
        val viewType = getItemViewType(position)
        // Marks the holder attached; onViewDetachedFromWindow and onViewRecycled set it back to
        // false.
        holder.isAttachedToWindow = true
        if (itemPresenterList.size > viewType && viewType >= 0) {
            val presenter = itemPresenterList[viewType]
            val realPosition = getRealPosition(position)
            val data = dataList.getOrNull(realPosition)
            data?.let {
                presenter.wrapOnBindViewHolder(holder, position, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // viewType is the presenter index from getItemViewType; the presenter inflates the binding
        // and Holder wraps it.
        val presenter = itemPresenterList[viewType]
        val binding = presenter.bind(parent)
        return Holder(binding)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.isAttachedToWindow = false
    }

    override fun onViewRecycled(holder: Holder) {
        super.onViewRecycled(holder)
        holder.isAttachedToWindow = false
        // Runs glideClear on each image view of the binding types listed below before the holder
        // is reused; any other binding type gets no clean-up here.
        when (holder.binding) {
            is ItemHorizontalCardVideoGameNoDataBindBinding -> {
                holder.binding as ItemHorizontalCardVideoGameNoDataBindBinding
                holder.binding.videoThumbnail.glideClear()
                holder.binding.bottomFilledView.glideClear()
                holder.binding.backgroundIv.glideClear()
            }
            is ItemHorizontalCardGameNoDataBindBinding -> {
                holder.binding as ItemHorizontalCardGameNoDataBindBinding
                holder.binding.videoTumbnail.glideClear()
                holder.binding.bottomFilledView.glideClear()
                holder.binding.backgroundIv.glideClear()
            }

            is ItemBannerBinding -> {
                holder.binding as ItemBannerBinding
                holder.binding.poster.glideClear()
            }

            is ItemKingKongRowBinding -> {
                holder.binding as ItemKingKongRowBinding
                holder.binding.icon.glideClear()
            }

            is ItemSlideListItemBinding -> {
                holder.binding as ItemSlideListItemBinding
                holder.binding.ivIcon.glideClear()
            }

            is ItemHorizontalTimelineBinding -> {
                holder.binding as ItemHorizontalTimelineBinding
                holder.binding.ivIcon.glideClear()
            }

            is ItemCardLanePicBinding -> {
                holder.binding as ItemCardLanePicBinding
                holder.binding.poster.glideClear()
            }

            is ItemCardLaneCardBinding -> {
                holder.binding as ItemCardLaneCardBinding
                holder.binding.gameIconIv.glideClear()
            }

            is ItemHorizontalSimpleGameNoDataBindBinding -> {
                holder.binding as ItemHorizontalSimpleGameNoDataBindBinding
                holder.binding.gameIconIv.glideClear()
            }

            is ItemKingKongCardBinding -> {
                holder.binding as ItemKingKongCardBinding
                holder.binding.ivIcon.glideClear()
            }

            is ItemImageVideoLaneItemBinding -> {
                val binding = holder.binding as ItemImageVideoLaneItemBinding
                binding.icon.glideClear()
                binding.videoTumbnail.glideClear()
            }

        }
    }

    companion object {
        fun addExposeDetect(recyclerView: RecyclerView) {
            // The layout manager is read once here, so one set later is not seen. Only a
            // LinearLayoutManager or its subclass is handled.
            val layoutManager = recyclerView.layoutManager
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each time scrolling stops, every fully visible item view whose tag is a
                    // Runnable has that Runnable posted to run after 500 ms.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (layoutManager != null && layoutManager is LinearLayoutManager) {
                            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val last = layoutManager.findLastCompletelyVisibleItemPosition()
                            for (index in first..last) {
                                val itemView = layoutManager.findViewByPosition(index)
                                val runnable = itemView?.tag
                                if (itemView != null && runnable != null && runnable is Runnable) {
                                    // Removing first drops any earlier pending post of the same
                                    // Runnable on this view, so a later stop restarts the delay
                                    // instead of stacking runs.
                                    itemView.removeCallbacks(runnable)
                                    itemView.postDelayed(runnable, 500)
                                }
                            }
                        }
                    }
                }
            })
        }

        inline fun inflate(
            recyclerView: RecyclerView,
            list: List<Any>,
            crossinline closure: (RecyclerView, List<Any>) -> Unit
        ) {
            // Sends the list to an existing adapter's diffing submitList, or hands it to closure
            // to build one when the view has none. An existing adapter must be a CommonAdapter, or
            // the cast throws ClassCastException.
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter as CommonAdapter
                adapter.submitList(list)
            } else {
                closure(recyclerView, list)
            }
        }

        /**
         * recycle初始化加载
         */
        inline fun initAdapter(
            recyclerView: RecyclerView,
            list: List<Any>,
            isFullReflash: Boolean = false,
            clouse: () -> RecyclerView.Adapter<*>
        ) {
            // On the first call the list argument is not used: clouse() must build the adapter
            // with its data, and exposure detection is attached only here. Later calls reuse the
            // adapter, with a full refresh or a diff depending on isFullReflash.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = clouse()
                addExposeDetect(recyclerView)
            } else {
                // Setting the same adapter again makes the view drop its current item views and
                // rebind them. The list is applied first in this branch.
                if (isFullReflash) {
                    (recyclerView.adapter as CommonAdapter).submitListReflashAll(list)
                    recyclerView.adapter = recyclerView.adapter as CommonAdapter
                } else {
                    val adapter = recyclerView.adapter as CommonAdapter
                    adapter.submitList(list)
                }
            }
        }

        inline fun initAdapter(
            viewPager2: ViewPager2,
            list: List<Any>,
            isFullReflash: Boolean = false,
            clouse: () -> RecyclerView.Adapter<*>
        ) {
            // Same flow as the RecyclerView overload, except that no exposure detection is
            // attached to the pager.
            if (viewPager2.adapter == null) {
                viewPager2.adapter = clouse()
            } else {
                if (isFullReflash) {
                    (viewPager2.adapter as CommonAdapter).submitListReflashAll(list)
                    viewPager2.adapter = viewPager2.adapter as CommonAdapter
                } else {
                    val adapter = viewPager2.adapter as CommonAdapter
                    adapter.submitList(list)
                }
            }
        }
    }
}
