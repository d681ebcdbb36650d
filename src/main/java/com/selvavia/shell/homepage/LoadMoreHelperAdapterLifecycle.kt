/*
 * Adapter lifecycle that watches scrolling while attached to a RecyclerView and asks the listener
 * for more data once the list nears its end. The scroll listener is added on attach and removed on
 * detach.
 */
package com.selvavia.shell.homepage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.DefaultAdapterLifecycle

class LoadMoreHelperAdapterLifecycle<VH: RecyclerView.ViewHolder>(
    private val listener: HomePageLoadMoreListener
 )
    :DefaultAdapterLifecycle<VH>(){

    private val onScrollListener = object : RecyclerView.OnScrollListener(){

        private fun loadMore(recyclerView: RecyclerView) {
            val adapter = (recyclerView.adapter)
            if (adapter is HomePageAdapter) {
                // Only a non-empty HomePageAdapter with loadMoreStatus 0 triggers. The status is
                // set to 1 before the listener is called, so later scroll events skip until it is
                // reset. Example: with 10 items, a last visible position of 8 triggers. The layout
                // manager must be a LinearLayoutManager.
                if (adapter.itemCount > 0 && adapter.loadMoreStatus == 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 2) {
                        adapter.updateLoadMoreStatus(1, true)
                        listener.loadMore()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            loadMore(recyclerView)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(onScrollListener)
    }

}
