/*
 * Paged list adapter that appends a footer row to a non-empty list and asks for the next page as
 * the user nears the end. The scroll listener watches the last visible position and, while the
 * load-more status is idle, sets it to loading, redraws the footer and calls the listener's
 * loadMore. The footer holder shows the status, and tapping it in the failed state moves it back
 * to loading and calls retry. Normal rows go to the subclass through onCreateNormalViewHolder and
 * onBindNormalViewHolder, while the footer view type is routed here.
 */
package com.selvavia.core.common.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lg.common.runOnUiThread

abstract class BaseListAdapter<T>(
    itemCallback: DiffUtil.ItemCallback<T>,
    private val listener: OnLoadMoreListener? = null,
) : ListAdapter<T, ViewHolder>(itemCallback) {

    /**
     * Filled by the first getInflater call and reused afterwards.
     */
    private var _inflater: LayoutInflater? = null

    // 0: idle, 1: loading, 2: failed (footer tap retries)
    private var _loadMoreStatus = 0

    val loadMoreStatus: Int get() = _loadMoreStatus

    open val hasFooter: Boolean = true

    private var recyclerView: RecyclerView? = null

    interface OnLoadMoreListener {
        fun loadMore()
        fun retry()
    }

    protected fun getInflater(parent: ViewGroup): LayoutInflater {
        if (_inflater == null) {
            // Every later holder inflates with the context of the first parent passed in.
            _inflater = LayoutInflater.from(parent.context)
        }
        return _inflater!!
    }

    /**
     * Added only in onAttachedToRecyclerView, and only when hasFooter is true.
     */
    private val onScrollListener = object : OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = recyclerView.adapter
            if (adapter is BaseListAdapter<*>) {
                // itemCount is this adapter's count with the footer included. A status other than
                // 0 blocks a second request while one is running or has failed.
                if (itemCount > 0 && loadMoreStatus == 0) {
                    // This cast throws if the RecyclerView uses a layout manager that is not a
                    // LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // With 20 items plus the footer, itemCount is 21, so a load fires once
                    // position 19 or the footer is visible.
                    if (lastItemPosition >= itemCount - 2) {
                        // The status is set to loading before loadMore, so later scroll events
                        // skip this block until the status is reset.
                        adapter.updateLoadMoreStatus(1, true)
                        adapter.loadMore()
                    }
                }
            }
        }

    }

    /**
     * Positions past the real items belong to the footer, so they yield null.
     */
    override fun getItem(position: Int): T? {
        return if (position < super.getItemCount()) {
            super.getItem(position)
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        val count: Int = super.getItemCount()
        return when (count) {
            // An empty list reports 0, so no lone footer is shown.
            0 -> 0
            else -> {
                if (hasFooter) {
                    count + 1
                } else {
                    count
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) {
            super.getItemViewType(position)
        } else {
            VIEW_TYPE_FOOTER
        }
    }

    fun loadMore() {
        listener?.loadMore()
    }

    abstract fun onBindNormalViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>,
    )

    abstract fun onCreateNormalViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    /**
     * The view is kept so updateLoadMoreStatus can call runOnUiThread on it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        if (hasFooter) {
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    open fun onBindFooterViewHolder(holder: ViewHolder) {
        if (holder is LoadMoreFooterViewHolder) {
            holder.bind(loadMoreStatus)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder.itemViewType == VIEW_TYPE_FOOTER) {
            onBindFooterViewHolder(holder)
        } else {
            onBindNormalViewHolder(holder, position, payloads)
        }
    }

    open fun onCreateFooterViewHolder(parent: ViewGroup): LoadMoreFooterViewHolder {
        return LoadMoreFooterViewHolder.from(parent) {
            // Taps count only in the failed state. Moving to loading first makes repeated taps do
            // nothing until a new status arrives.
            if (loadMoreStatus == 2) {
                updateLoadMoreStatus(1)
                listener?.retry()
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> {
                onCreateFooterViewHolder(parent)
            }

            else -> {
                onCreateNormalViewHolder(parent, viewType)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        // This removes every scroll listener on that RecyclerView, not only this adapter's.
        recyclerView.clearOnScrollListeners()
    }

    /**
     * Binding goes through the payload overload above, so this overload has no body.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * no need
         */
    }

    fun updateLoadMoreStatus(state: Int, needPost: Boolean = false) {
        _loadMoreStatus = state
        if (needPost) {
            recyclerView?.runOnUiThread {
                if (itemCount > 0) {
                    // The last position is the footer when hasFooter is true; otherwise it is the
                    // last normal item.
                    notifyItemChanged(itemCount - 1)
                }
            }
        } else {
            if (itemCount > 0) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    companion object {
        /**
         * .底部加载更多
         */
        const val VIEW_TYPE_FOOTER: Int = 1000
    }
}
