/*
 * Shows the hot rank cards side by side. Each card's title is the rank's name, and a nested
 * vertical list gets the whole SearchHotRank through SearchHotRankItemAdapter. The holder sets the
 * card's left margin by adapter position and its elevation and shadow by API level. Taps inside
 * the nested list reach the same SearchDefaultListener used by SearchDefaultAdapter.
 */
package com.selvavia.shell.search.adapter

import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.selvavia.core.extension.dpF
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.databinding.ItemSearchRankBinding
import com.selvavia.shell.search.adapter.SearchDefaultAdapter.SearchDefaultListener

class SearchHotRankAdapter(val listener: SearchDefaultListener) :
    ListAdapterV2<SearchHotRank>(DiffCallBack()) {
    companion object {
        /**
         * Converted to pixels once, when the companion loads, and shared by every card.
         */
        private val MARGIN_LEFT_FIRST = 16F.dip2px()
        private val MARGIN_LEFT = 6F.dip2px()
    }

    override fun onCreateListViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankVH {
        return RankVH(ItemSearchRankBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SearchHotRank,
        position: Int
    ) {
        if (holder is RankVH) {
            holder.onBind(item, position, listener)
        }
    }

    override fun containsFooter(): Boolean = false

    class RankVH(val binding: ItemSearchRankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            data: SearchHotRank,
            position: Int,
            listener: SearchDefaultListener
        ) {
            // The vertical list and its adapter are built only on the first bind, and recycled
            // holders reuse them.
            if (binding.list.adapter == null) {
                binding.list.layoutManager = LinearLayoutManager(binding.root.context)
                binding.list.adapter = SearchHotRankItemAdapter(listener)
            }
            val layoutParams =
                binding.containerCard.layoutParams as FrameLayout.LayoutParams
            // The first card gets a 16dp inset from the strip's start edge. Every later card gets
            // a 6dp gap from the card before it. The existing layout params object is edited in
            // place.
            layoutParams.leftMargin = if (position == 0) MARGIN_LEFT_FIRST else MARGIN_LEFT
            // Cards get 20dp elevation on API 28 and above and 2dp below it.
            binding.containerCard.setCardElevationCompat(
                20.dpF, 2.dpF
            )
            binding.titleTv.text = data.name
            val adapter = binding.list.adapter as SearchHotRankItemAdapter
            adapter.submitList(data)
        }

        private fun CardView.setCardElevationCompat(elevation: Float, defaultValue: Float) {
            // outlineSpotShadowColor exists only from API 28, which is why the shadow color is set
            // only inside this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = R.color.sdg_search_rank_shadow.toColor(context)
                cardElevation = elevation
            } else {
                cardElevation = defaultValue
            }
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<SearchHotRank>() {
        override fun areItemsTheSame(oldItem: SearchHotRank, newItem: SearchHotRank): Boolean {
            // Every old and new pair counts as the same item, so cards are matched by content only
            // and are never detected as moved.
            return true
        }

        override fun areContentsTheSame(oldItem: SearchHotRank, newItem: SearchHotRank): Boolean {
            // Contents are equal only when the types match and the content lists agree element by
            // element. For example, [a,b] against [a,c] fails at index 1. The name is not
            // compared.
            if (oldItem.type != newItem.type) {
                return false
            }
            // 如果内容项不同，则返回false
            if (oldItem.content.size != newItem.content.size) {
                return false
            }
            oldItem.content.indices.forEach {
                if (oldItem.content[it] != newItem.content[it]) {
                    return false
                }
            }
            return true
        }
    }
}
