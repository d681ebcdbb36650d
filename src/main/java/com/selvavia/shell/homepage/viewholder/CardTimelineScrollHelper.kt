/*
 * Scrolls a home-page RecyclerView once, to the index in the first data item's
 * nearestTodayLocation. It calls the optional callback when the holder at that index is attached
 * to the window. startScroll records the target and scrolls at once if a RecyclerView is known;
 * otherwise it sets a pending flag that onAttachedToRecyclerView consumes. The adapter lifecycle
 * callbacks keep the recyclerView reference current.
 */
package com.selvavia.shell.homepage.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.DefaultAdapterLifecycle
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolder

class CardTimelineScrollHelper(private val callback: (() -> Unit)? = null) : DefaultAdapterLifecycle<HomePageViewHolder>() {
    /**
     * -1 means there is no target yet, so runScroll returns without scrolling.
     */
    private var currentPosition = -1
    private var isAttached = false
    private var isPendingScroll = false
    private var recyclerView: RecyclerView? = null

    private fun runScroll(recyclerView: RecyclerView) {
        if (currentPosition == -1) {
            return
        }
        when(recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Offset 0 puts the target item's top at the list's top edge, instead of the
                // smallest scroll that just brings it into view.
                manager.scrollToPositionWithOffset(currentPosition, 0)
            }
            else -> {
                recyclerView.layoutManager?.scrollToPosition(currentPosition)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        if (isPendingScroll) {
            runScroll(recyclerView)
            this.isPendingScroll = false
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun startScroll(dataList: List<HomePageData>?) {
        // isAttached is set after the first list with a usable location, so each helper starts at
        // most one scroll; later calls return here.
        if (isAttached) {
            return
        }
        dataList?.let {
            if (it.isNotEmpty()) {
                val location = dataList[0].nearestTodayLocation
                if (location == -1) {
                    return
                }
                currentPosition = location
                this.recyclerView?.let {
                    runScroll(it)
                } ?: apply {
                    isPendingScroll = true
                }
                isAttached = true
            }
        }
    }

    override fun onViewAttachedToWindow(holder: HomePageViewHolder) {
        if (holder.bindingAdapterPosition == currentPosition) {
            callback?.invoke()
        }
    }
}
