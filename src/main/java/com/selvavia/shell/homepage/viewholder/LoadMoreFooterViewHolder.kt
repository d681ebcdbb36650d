/*
 * Draws the footer row of the home list: a spinner while loading, a tap-to-retry error text, or an
 * end-of-list text. Its content comes only from bind(loadState), which the caller must invoke with
 * the current state. onBindViewHolder ignores HomePageData and changes nothing. Taps reach the
 * HomePageLoadMoreListener only in the error state.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lg.common.databinding.PieceListFooterBinding
import com.selvavia.shell.R
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageLoadMoreListener
import com.selvavia.shell.homepage.HomePageViewHolder

class LoadMoreFooterViewHolder(
    homePageConfigure: HomePageConfigure,
    private val loadMoreListener: HomePageLoadMoreListener,
    private val binding: PieceListFooterBinding
) : HomePageViewHolder(homePageConfigure, null, binding.root) {


    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            listener: HomePageLoadMoreListener,
            parent: ViewGroup
        ):
                LoadMoreFooterViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = PieceListFooterBinding.inflate(layoutInflater, parent, false)
            return LoadMoreFooterViewHolder(homePageConfigure, listener, binding)
        }
    }

    // 0: footer hidden, 1: loading, 2: load failed (tap to retry), any other: reached the end
    fun bind(loadState: Int) {
        // The context is only needed to read the footer strings.
        val context = itemView.context
        when (loadState) {
            1 -> {
                binding.pgLoadingMore.visibility = View.VISIBLE
                binding.tvFooter.visibility = View.GONE
                // Clearing the listener means a tap while loading cannot fire a retry left over
                // from an earlier failure.
                binding.root.setOnClickListener(null)
            }

            2 -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.VISIBLE
                binding.tvFooter.text = context.getString(R.string.default_footer_error)
                // Retry is wired only in this branch, so it is the only state in which a tap asks
                // the listener to load again.
                binding.root.setOnClickListener {
                    loadMoreListener.retry()
                }
            }

            0 -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.GONE
            }

            else -> {
                binding.pgLoadingMore.visibility = View.GONE
                binding.tvFooter.visibility = View.VISIBLE
                binding.tvFooter.text = context.getString(R.string.default_footer_reach_the_end)
            }
        }
    }

    /**
     * Nothing is bound here, so a rebind through this path leaves the footer exactly as the last
     * bind call set it.
     */
    override fun onBindViewHolder(data: HomePageData, position: Int) {

    }


}
