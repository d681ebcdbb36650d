/*
 * Shows one footer row under a paged list that follows the Paging load state: a spinner while
 * loading, an error text that retries on click, and an end-of-list text that calls a handler on
 * click. Both callbacks are optional fields, and displayLoadStateAsItem decides whether the row
 * exists at all.
 */
package com.lg.common.paging

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

import android.view.View
import android.view.ViewGroup

import com.lg.common.R
import com.lg.common.databinding.PieceListFooterBinding
import com.lg.common.extensions.layoutInflater

class DefaultFooterAdapter : LoadStateAdapter<FooterHolder>() {

    /**
     * When null, the default end text from resources is shown and a click at the end does nothing.
     */
    var reachTheEndHandler: ReachTheEndHandler? = null

    var retryCallback: RetryCallback? = null

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        val context = holder.binding.root.context

        when (loadState) {
            is LoadState.Error -> {
                holder.binding.pgLoadingMore.visibility = View.GONE
                holder.binding.tvFooter.text = context.getString(R.string.default_footer_error)
                // Rows are reused, so each branch sets or clears the click listener; otherwise an
                // old retry or end handler could still fire.
                holder.binding.root.setOnClickListener {
                    retryCallback?.retry()
                }
            }
            is LoadState.Loading -> {
                holder.binding.pgLoadingMore.visibility = View.VISIBLE
                holder.binding.tvFooter.text = ""
                holder.binding.root.setOnClickListener(null)
            }
            is LoadState.NotLoading -> {
                // Only the end case is handled because displayLoadStateAsItem hides NotLoading
                // with endOfPaginationReached false, so that state is never bound.
                if (loadState.endOfPaginationReached) {
                    holder.binding.pgLoadingMore.visibility = View.GONE
                    holder.binding.tvFooter.text = reachTheEndHandler?.provideFooterWhenReachTheEnd()
                            ?: context.getString(R.string.default_footer_reach_the_end)
                    holder.binding.root.setOnClickListener {
                        reachTheEndHandler?.onFooterClickWhenReachTheEnd()
                    }
                }
            }
            else -> {
                holder.binding.pgLoadingMore.visibility = View.GONE
                holder.binding.tvFooter.text = ""
                holder.binding.root.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val context = parent.context
        return FooterHolder(PieceListFooterBinding.inflate(context.layoutInflater, parent, false))
    }

    /**
     * Example: Loading, Error and NotLoading(endOfPaginationReached = true) give true, while
     * NotLoading(false) gives false and removes the footer.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading || loadState is LoadState.Error || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)

    interface RetryCallback {

        fun retry()
    }

    interface ReachTheEndHandler {

        fun provideFooterWhenReachTheEnd(): String

        fun onFooterClickWhenReachTheEnd()
    }
}
