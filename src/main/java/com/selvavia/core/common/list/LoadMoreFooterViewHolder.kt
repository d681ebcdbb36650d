/*
 * Maps an integer load state onto the footer row. from() inflates the footer layout, and bind()
 * must run again whenever the state changes. Each bind() shows at most one of the progress bar or
 * the text, and it sets the row's click listener afresh every time.
 */
package com.selvavia.core.common.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.R
import com.lg.common.databinding.PieceListFooterBinding
import com.selvavia.core.common.LoadMoreStateUi

/**
 * The load-more row of a list, showing one of LoadMoreStateUi's states: nothing when ready, a
 * progress bar while loading, a retry text after a failure (a tap calls onRetry) and the end
 * text when all is loaded.
 */
class LoadMoreFooterViewHolder(
    private val binding: PieceListFooterBinding,
    private val onRetry: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the returned row to the list
         * itself. A null onRetry makes the error row ignore taps.
         */
        fun from(parent: ViewGroup, onRetry: (() -> Unit)? = null): LoadMoreFooterViewHolder {
            val binding = PieceListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadMoreFooterViewHolder(binding, onRetry)
        }
    }

    fun bind(loadState: Int) {
        val context = itemView.context
        // Holders are reused, so a row first bound as an error and then rebound as complete or
        // loading would otherwise keep the retry listener from its earlier bind.
        binding.root.setOnClickListener(null)
        when (loadState) {
            LoadMoreStateUi.STATUS_LOAD_MORE_LOADING -> {
                binding.pgLoadingMore.visibility = View.VISIBLE
                binding.tvFooter.visibility = View.GONE
            }
            LoadMoreStateUi.STATUS_LOAD_MORE_ERROR -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.VISIBLE
                binding.tvFooter.text = context.getString(R.string.default_footer_error)
                binding.root.setOnClickListener { onRetry?.invoke() }
            }
            LoadMoreStateUi.STATUS_LOAD_MORE_COMPLETE -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.VISIBLE
                binding.tvFooter.text = context.getString(R.string.default_footer_reach_the_end)
            }
            else -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.GONE
            }
        }
    }
}
