/*
 * Shows a list of items followed by a single footer row that reports the paging state. Positions
 * below dataList.size map to items, and the last position is the footer, which has view type
 * TYPE_FOOTER. submitList replaces the data and redraws everything, and updateFooterStatus stores
 * a status and redraws only the last row. onBindFooter draws that status, and a tap on an error
 * footer switches to LOADING and calls the retry callback. Subclasses create and bind the item
 * holders.
 */
package com.lg.common.paging

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.R
import com.lg.common.databinding.PieceListFooterBinding
import com.lg.common.extensions.layoutInflater

/**
 * A list of items followed by one footer row that shows the paging state (loading, error with
 * retry, end of the list). Subclasses bind the items; the footer is bound here.
 */
abstract class ListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The items shown, without the footer. */
    open val dataList: MutableList<T> = ArrayList()

    /**
     * Survives submitList and is read every time the footer row binds, so the last status set
     * stays on screen after the list is replaced.
     */
    var footerStatus: FooterStatus = FooterStatus.INITIAL
        private set

    open var reachTheEndHandler: ReachTheEndHandler? = null

    private var retryCallback: RetryCallback? = null

    fun setRetryCallback(callback: RetryCallback?) {
        retryCallback = callback
    }

    /** Whether a footer row follows a non-empty list. */
    open fun containsFooter(): Boolean = true

    /** Called once a submitted list is shown. */
    open fun whenLoadComplete() {}

    open fun submitList(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        // Rebinds every row, the footer included, so the footer shows the current footerStatus
        // again.
        notifyDataSetChanged()
        whenLoadComplete()
    }

    open fun getItem(position: Int): T = dataList[position]

    /**
     * Example: 3 items with a footer give 4 rows. An empty list gives 0, so an empty list never
     * shows a footer.
     */
    override fun getItemCount(): Int =
        if (containsFooter() && dataList.isNotEmpty()) dataList.size + 1 else dataList.size

    fun updateFooterStatus(status: FooterStatus) {
        footerStatus = status
        // On an empty list nothing is redrawn, but the status is kept and shows once items arrive.
        if (containsFooter() && itemCount > 0) {
            notifyItemChanged(itemCount - 1)
        }
    }

    private fun isFooterPosition(position: Int): Boolean =
        containsFooter() && itemCount > 0 && position == itemCount - 1

    open fun getItemViewType(item: T): Int = 0

    abstract fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int)

    /**
     * The footer test comes first, so getItem is never called with the footer position, which
     * would be past the end of dataList.
     */
    override fun getItemViewType(position: Int): Int =
        if (isFooterPosition(position)) TYPE_FOOTER else getItemViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOTER) {
            // Footer holders are built here, so subclasses only create holders for item view
            // types.
            FooterHolder(PieceListFooterBinding.inflate(parent.context.layoutInflater, parent, false))
        } else {
            onCreateListViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is recognised by its holder class rather than its position, so subclass
        // holders must not extend FooterHolder.
        if (holder is FooterHolder) {
            onBindFooter(holder, footerStatus)
        } else {
            onBindListViewHolder(holder, getItem(position), position)
        }
    }

    open fun onBindFooter(holder: FooterHolder, footerStatus: FooterStatus) {
        val binding = holder.binding
        val context = binding.root.context
        when (footerStatus) {
            FooterStatus.LOADING -> {
                binding.pgLoadingMore.visibility = View.VISIBLE
                binding.tvFooter.text = ""
                binding.root.setOnClickListener(null)
            }
            FooterStatus.NETWORK_ERROR -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.text = context.getString(R.string.default_footer_error)
                binding.root.setOnClickListener {
                    // Switching to LOADING first makes the rebound footer show progress and clear
                    // its click listener, so later taps do not start another retry.
                    updateFooterStatus(FooterStatus.LOADING)
                    retryCallback?.retry()
                }
            }
            FooterStatus.REACH_THE_END -> {
                binding.pgLoadingMore.visibility = View.GONE
                // The handler's text, when there is a handler, replaces the default end-of-list
                // string.
                binding.tvFooter.text = reachTheEndHandler?.provideFooterWhenReachTheEnd()
                    ?: context.getString(R.string.default_footer_reach_the_end)
                binding.root.setOnClickListener { reachTheEndHandler?.onFooterClickWhenReachTheEnd() }
            }
            FooterStatus.INITIAL -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.text = ""
                binding.root.setOnClickListener(null)
            }
        }
    }

    enum class FooterStatus { INITIAL, LOADING, NETWORK_ERROR, REACH_THE_END }

    class FooterHolder(val binding: PieceListFooterBinding) : RecyclerView.ViewHolder(binding.root)

    interface RetryCallback {
        fun retry()
    }

    interface ReachTheEndHandler {

        fun provideFooterWhenReachTheEnd(): String

        fun onFooterClickWhenReachTheEnd()
    }

    companion object {
        /**
         * Subclass view types must never equal Int.MIN_VALUE, or their rows get a footer holder.
         */
        const val TYPE_FOOTER = Int.MIN_VALUE
    }
}
