/*
 * Shows hot search words as a list whose rows carry a status icon picked from the word's tag and
 * report clicks to the shared search listener. Rows are created and bound through the
 * ListAdapterV2 hooks, with no footer. The status-icon lookup lives in the companion, so the
 * ranking adapter reuses the same tag-to-icon mapping.
 */
package com.selvavia.shell.search.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.visibleIf
import com.selvavia.App
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.shell.R
import com.selvavia.shell.data.SearchHotWord
import com.selvavia.shell.databinding.ItemSearchHotWordBinding

class SearchHotWordAdapter(
    val listener: SearchDefaultAdapter.SearchDefaultListener
) : ListAdapterV2<SearchHotWord>(DiffCallback()) {

    companion object {
        private const val TYPE_NEW = "latest"
        private const val TYPE_HOT = "hot"
        private const val TYPE_RECOMMEND = "recommend"

        /**
         * Maps the three known tag strings to icon resources; any other tag, including an empty
         * one, returns null. The drawable is built from the application context, so no view is
         * needed.
         */
        fun getStatusDrawable(type: String): Drawable? {
            val resId = when (type) {
                TYPE_NEW -> R.drawable.ic_search_latest
                TYPE_HOT -> R.drawable.ic_search_hot
                TYPE_RECOMMEND -> R.drawable.ic_search_recommend
                else -> null
            }
            return resId?.toDrawable(App.getApp())
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SearchHotWord>() {
        /**
         * Every pair counts as the same item, so old and new words are matched by index, and a
         * changed word at a position is redrawn in place.
         */
        override fun areItemsTheSame(oldItem: SearchHotWord, newItem: SearchHotWord): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: SearchHotWord, newItem: SearchHotWord): Boolean {
            return oldItem == newItem
        }
    }

    class SearchDefaultHotViewHolder(val binding: ItemSearchHotWordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: SearchHotWord, position: Int, listener: SearchDefaultAdapter.SearchDefaultListener) {
            binding.content.apply {
                val showStatus = data.tag.isNotEmpty()

                // Assigned even when the tag is empty, so a recycled row drops the previous icon;
                // visibility then follows whether the tag is non-empty.
                ivStatus.background = getStatusDrawable(data.tag)
                ivStatus.visibleIf(showStatus)
                tvName.text = data.word
            }
            // Reports the word and the position it had when bound.
            binding.root.setOnClickListener {
                listener.let {
                    it.onHotWordClick(data, position)
                }
            }
        }
    }

    override fun containsFooter(): Boolean {
        return false
    }

    override fun onBindListViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SearchHotWord,
        position: Int
    ) {
        // Holders of any other type are left unbound.
        if (holder is SearchDefaultHotViewHolder) {
            holder.onBind(item, position, listener)
        }
    }

    override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): SearchDefaultHotViewHolder {
        return SearchDefaultHotViewHolder(
            ItemSearchHotWordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
