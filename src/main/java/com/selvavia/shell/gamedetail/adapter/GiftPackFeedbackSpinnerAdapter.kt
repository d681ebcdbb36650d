/*
 * Shows gift packs as selectable rows, puts a checkmark drawable on the selected row, and passes
 * each clicked pack to the caller's listener. The selection is stored in the list of SpinnerItem
 * values. A click on an unselected row builds a new list where only that index is selected and
 * submits it, and the DiffUtil callback then updates the rows whose items changed. Each click
 * calls the listener first and then records the click with Sensors Data auto-tracking.
 */
package com.selvavia.shell.gamedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.databinding.RecyclerGiftPackFeedbackSpinnerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GiftPackFeedbackSpinnerAdapter(private val clickListener: (giftPack: GiftPack) -> Unit) :
    ListAdapter<GiftPackFeedbackSpinnerAdapter.SpinnerItem, GiftPackFeedbackSpinnerAdapter.ViewHolder>(
        ItemCallback()
    ) {
    /**
     * Builds new items instead of changing isSelected in place, so the old and new lists can be
     * compared. With 4 items and position 2, the flags become false, false, true, false. A
     * position outside the list leaves every item unselected.
     */
    fun notifySelectedUpdate(position: Int) {
        submitList(currentList.mapIndexed { index, spinnerItem ->
            SpinnerItem(
                spinnerItem.giftPack,
                index == position
            )
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val spinnerItem = getItem(position)
        holder.bind(spinnerItem)
        holder.setOnClickListener {
            // Clicking a row that is already selected skips the list update but still calls
            // clickListener.
            if (!spinnerItem.isSelected)
                notifySelectedUpdate(position)
            clickListener(spinnerItem.giftPack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    class ViewHolder(private val binding: RecyclerGiftPackFeedbackSpinnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpinnerItem) {
            binding.tvName.text = item.giftPack.name
            // A resource id of 0 leaves that side empty. Only the end (right) slot shows the
            // selected icon.
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                INVALID_RES_ID,
                INVALID_RES_ID,
                if (item.isSelected) R.drawable.ic_gift_pack_feedback_selected else INVALID_RES_ID,
                INVALID_RES_ID
            )
        }

        fun setOnClickListener(listener: () -> Unit) {
            binding.root.setOnClickListener {
                listener()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }


        companion object {
            private const val INVALID_RES_ID = 0

            fun from(parent: ViewGroup): ViewHolder {
                val binding = RecyclerGiftPackFeedbackSpinnerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
        }

    }

    private class ItemCallback : DiffUtil.ItemCallback<SpinnerItem>() {
        /**
         * Always returning true pairs items by index, so a change of selection counts as a content
         * update in place and never as a move.
         */
        override fun areItemsTheSame(oldItem: SpinnerItem, newItem: SpinnerItem): Boolean = true

        override fun areContentsTheSame(oldItem: SpinnerItem, newItem: SpinnerItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * isSelected is part of data-class equality, so changing the selection makes
     * areContentsTheSame return false for that row.
     */
    data class SpinnerItem(val giftPack: GiftPack, var isSelected: Boolean = false)
}
