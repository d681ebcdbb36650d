/*
 * Pages GameSection items into rows. Each row shows a date header unless the section is dated
 * today. Below the header, a nested GameInfoAdapter lists the section's games, and each game nests
 * a GameActionAdapter, giving three levels of lists. Paging diffing compares section contents by
 * date alone.
 */
package com.selvavia.shell.flashplay.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.lg.common.paging.DefaultItemCallback
import com.lg.common.utils.TimeUtils
import com.selvavia.shell.databinding.ItemGameActionSectionBinding
import com.selvavia.shell.flashplay.data.GameSection

class GameSectionAdapter :
    PagingDataAdapter<GameSection, GameSectionAdapter.GameSectionViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: GameSectionViewHolder, position: Int) {
        // getItem returns null for a paging placeholder, and such a row is left unbound.
        val section = getItem(position) ?: return
        val currentTime = System.currentTimeMillis()
        // Only month and day are compared, so section.date must use the same "MM-dd" format to
        // match. A section from the same day of an earlier year would also hide its header.
        val currentDate = TimeUtils.getFormatTime(currentTime, "MM-dd")
        if (currentDate == section.date) {
            holder.binding.date.visibility = View.GONE
        } else {
            holder.binding.date.visibility = View.VISIBLE
            holder.binding.date.text = section.date
        }
        // The nested adapter is rebuilt on each bind from the section's infos.
        holder.binding.gameInfos.adapter = GameInfoAdapter(section.infos)
        holder.binding.gameInfos.isNestedScrollingEnabled = false
        holder.binding.gameInfos.layoutManager = LinearLayoutManager(
            holder.binding.root.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSectionViewHolder {
        val binding = ItemGameActionSectionBinding
            .inflate(parent.layoutInflater, parent, false)
        return GameSectionViewHolder(binding)
    }

    class GameSectionViewHolder(val binding: ItemGameActionSectionBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {
        /**
         * Only areContentsTheSame is overridden here. Two sections with equal dates count as
         * unchanged, so a change limited to their infos does not cause a rebind.
         */
        private val COMPARATOR = object : DefaultItemCallback<GameSection>() {
            override fun areContentsTheSame(oldItem: GameSection, newItem: GameSection): Boolean {
                return oldItem.date == newItem.date
            }
        }
    }

}
