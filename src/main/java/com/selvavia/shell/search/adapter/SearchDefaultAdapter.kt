/*
 * Builds the search page's default sections (search history tags, a two-column hot word grid and a
 * horizontal row of hot rank cards) from one list of BaseSearchDefaultData. Each item's type picks
 * the view holder. Each holder creates its nested adapter or tag setup on bind and forwards every
 * tap to the shared SearchDefaultListener. The history expand state lives on this adapter in
 * historyExpand and is handed to the history holder at bind time. The diff callback matches
 * sections by type and compares only their list payloads.
 */
package com.selvavia.shell.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.data.SearchHotWord
import com.selvavia.shell.databinding.ItemSearchHistoryBinding
import com.selvavia.shell.databinding.ItemSearchHotWordsBinding
import com.selvavia.shell.databinding.ItemSearchRankAreaBinding
import com.selvavia.shell.search.data.BaseSearchDefaultData
import com.selvavia.shell.search.data.HistorySearchData
import com.selvavia.shell.search.data.HotRankSearchData
import com.selvavia.shell.search.data.HotWordSearchData
import com.selvavia.shell.search.view.TagGroup

class SearchDefaultAdapter(val listener: SearchDefaultListener) :
    ListAdapterV2<BaseSearchDefaultData>(SearchDefaultDiffCallback()) {

    /**
     * Read only when a history row binds, so changing it has no visible effect until that row is
     * rebound. The TagGroup expand callback does not write it back; the listener has to do that.
     */
    var historyExpand = false

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // 0: search history, 1: hot words, anything else: hot rank area
        return when (viewType) {
            0 -> SearchHistoryVH(
                ItemSearchHistoryBinding.inflate(
                    layoutInflater, parent, false
                ), listener
            )

            1 -> SearchHotWordVH(
                ItemSearchHotWordsBinding.inflate(
                    layoutInflater, parent, false
                ), listener
            )

            else -> SearchHotRankVH(
                ItemSearchRankAreaBinding.inflate(
                    layoutInflater, parent, false
                ), listener
            )
        }
    }

    /**
     * Must agree with the branches in onCreateListViewHolder. For example, a HotRankSearchData
     * whose type is 2 falls into the else branch and gets a SearchHotRankVH.
     */
    override fun getItemViewType(item: BaseSearchDefaultData): Int {
        return item.type
    }

    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder,
        item: BaseSearchDefaultData,
        position: Int
    ) {
        if (holder is SearchHistoryVH) {
            // These casts rely on each item's type matching its subclass. A HotWordSearchData
            // carrying type 0 would reach the history holder and throw ClassCastException.
            holder.onBind(item as HistorySearchData, historyExpand)
        } else if (holder is SearchHotWordVH) {
            holder.onBind(item as HotWordSearchData)
        } else if (holder is SearchHotRankVH) {
            holder.onBind(item as HotRankSearchData)
        }
    }

    override fun containsFooter(): Boolean {
        return false
    }

    private class SearchHistoryVH(
        val binding: ItemSearchHistoryBinding,
        val listener: SearchDefaultListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: HistorySearchData, expand: Boolean) {
            binding.tagGroup.apply {
                // The click listener object is replaced on every bind, so a recycled holder
                // reports taps only to the listener of the current binding.
                setTags(data.list, expandSet = expand)
                setTagClickListener(object : TagGroup.OnTagClickListener {
                    override fun onTagClick(view: View, tag: CharSequence) {
                        listener.onHistoryClick(tag.toString())
                    }

                    // The new expand state goes only to the listener. Unless historyExpand is
                    // updated, the next rebind passes the old value to setTags.
                    override fun onExpandChanged(expand: Boolean) {
                        listener.onHistoryExpandChanged(expand)
                    }
                })
            }
            binding.icDelete.setOnClickListener {
                listener.onDeleteHistory()
            }
        }
    }

    private class SearchHotWordVH(
        val binding: ItemSearchHotWordsBinding,
        val listener: SearchDefaultListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: HotWordSearchData) {
            // The nested adapter and grid are created only on a holder's first bind. Later binds
            // reuse them and diff the new words against the previous list.
            if (binding.rvList.adapter == null) {
                binding.rvList.layoutManager = GridLayoutManager(binding.root.context, 2)
                binding.rvList.adapter = SearchHotWordAdapter(listener)
            }
            val adapter = binding.rvList.adapter as SearchHotWordAdapter
            adapter.submitList(data.list)
        }
    }

    private class SearchHotRankVH(
        val binding: ItemSearchRankAreaBinding,
        val listener: SearchDefaultListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: HotRankSearchData) {
            // The rank cards are set up once per holder as a horizontal strip, and later binds
            // only submit the new ranks.
            if (binding.rvList.adapter == null) {
                binding.rvList.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.rvList.adapter = SearchHotRankAdapter(listener)
            }
            val adapter = binding.rvList.adapter as SearchHotRankAdapter
            adapter.submitList(data.ranks)
        }
    }

    private class SearchDefaultDiffCallback : DiffUtil.ItemCallback<BaseSearchDefaultData>() {
        override fun areItemsTheSame(
            oldItem: BaseSearchDefaultData,
            newItem: BaseSearchDefaultData
        ): Boolean {
            // Sections are identified by type alone, so two items with the same type count as the
            // same row. A history list going from ["a"] to ["a","b"] therefore rebinds that row in
            // place instead of inserting a new one.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: BaseSearchDefaultData,
            newItem: BaseSearchDefaultData
        ): Boolean {
            // Each list is compared with ==. Items of different subclasses are never equal in
            // content.
            return if (oldItem is HistorySearchData && newItem is HistorySearchData) {
                oldItem.list == newItem.list
            } else if (oldItem is HotWordSearchData && newItem is HotWordSearchData) {
                oldItem.list == newItem.list
            } else if (oldItem is HotRankSearchData && newItem is HotRankSearchData) {
                oldItem.ranks == newItem.ranks
            } else {
                false
            }
        }
    }

    interface SearchDefaultListener {
        fun onRankItemClick(rank: SearchHotRank, itemPosition: Int)
        fun onHistoryClick(word: String)
        fun onDeleteHistory()
        fun onHistoryExpandChanged(expand: Boolean)
        fun onHotWordClick(word: SearchHotWord, position: Int)
    }
}
