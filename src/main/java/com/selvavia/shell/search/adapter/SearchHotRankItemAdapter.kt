/*
 * Shows a hot-search ranking as a list of game rows, each marked with its place in the ranking. A
 * caller passes the whole SearchHotRank to submitList, which keeps it in parentData and hands its
 * content list on to the base adapter. Each bound row then carries that same parent into its click
 * handler, so a click reports the ranking plus an index rather than the single game. How a row
 * looks depends only on its position: first place gets an icon, and the top three get the theme
 * colour.
 */
package com.selvavia.shell.search.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.databinding.ItemSearchRankItemBinding
import com.selvavia.shell.search.data.displayText

class SearchHotRankItemAdapter(
    val listener: SearchDefaultAdapter.SearchDefaultListener
) : ListAdapterV2<SearchHotRank.SearchRankGame>(DiffCallback()) {

    /**
     * Set by submitList and read at bind time. It stays null if items arrive only through the base
     * submitList, and then rows ignore clicks.
     */
    private var parentData: SearchHotRank? = null

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemVH(ItemSearchRankItemBinding.inflate(parent.layoutInflater, parent, false))
    }

    fun submitList(parent: SearchHotRank) {
        // Stored before the list is handed on, so rows bound from this submission already see the
        // new parent.
        this.parentData = parent
        super.submitList(parent.content)
    }

    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SearchHotRank.SearchRankGame,
        position: Int
    ) {
        if (holder is ItemVH) {
            holder.onBind(item, position, listener, parentData)
        }
    }

    override fun containsFooter(): Boolean {
        return false
    }

    class ItemVH(val binding: ItemSearchRankItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun onBind(
            data: SearchHotRank.SearchRankGame,
            position: Int,
            listener: SearchDefaultAdapter.SearchDefaultListener,
            parentData: SearchHotRank?
        ) {
            binding.content.tvName.textSize = 13f

            // Placeholder items keep their space but are hidden and do nothing on click
            if (data.isPlaceHolder) {
                binding.root.setOnClickListener { }
                binding.root.visibility = View.INVISIBLE
                return
            }
            // Rows are recycled, so a row last used for a placeholder must be made visible again
            // here.
            binding.root.visibility = View.VISIBLE

            val showIcon = position == 0
            binding.ivRank.visibleIf(showIcon)
            binding.tvRank.visibleIf(!showIcon)
            binding.tvRank.text = (position + 1).toString()

            // Positions 0 to 2 get the theme colour; position 3, for example, shows "4" in the
            // subtitle colour.
            val colorId = if (position <= 2) R.color.sdg_theme else R.color.sdg_text_subtitle_desc_new
            binding.tvRank.setTextColor(colorId.toColor(binding.root.context))

            val showStatus = data.tag.isNotEmpty()
            // An unknown tag yields a null drawable, which clears any old background. An empty tag
            // also hides the view.
            binding.content.ivStatus.background =
                SearchHotWordAdapter.getStatusDrawable(data.tag)
            binding.content.ivStatus.visibleIf(showStatus)
            binding.content.tvName.text = data.displayText

            binding.root.setOnClickListener {
                if (parentData != null) {
                    // Sends the position captured when the row was bound, not the item itself.
                    listener.onRankItemClick(parentData, position)
                }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SearchHotRank.SearchRankGame>() {
        /**
         * Because every pair matches, DiffUtil pairs old and new rows by index, so a reordered
         * ranking shows up as content updates at those positions.
         */
        override fun areItemsTheSame(
            oldItem: SearchHotRank.SearchRankGame,
            newItem: SearchHotRank.SearchRankGame
        ): Boolean {
            return true // 排行榜不考虑删除新增，只考虑内容变化
        }

        override fun areContentsTheSame(
            oldItem: SearchHotRank.SearchRankGame,
            newItem: SearchHotRank.SearchRankGame
        ): Boolean {
            return oldItem == newItem
        }
    }
}
