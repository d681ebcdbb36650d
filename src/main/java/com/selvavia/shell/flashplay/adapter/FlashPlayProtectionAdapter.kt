/*
 * Shows a list of protection type keys as switch rows. For each key, FlashPlayProtectionHelper
 * supplies the display name and the stored on/off value, and toggling the switch writes the new
 * value back through the same helper. A failed write shows a toast. submitData replaces the whole
 * list and redraws every row.
 */
package com.selvavia.shell.flashplay.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.goneIf
import com.lg.common.toast.ToastHelper
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemFlashPlayProtectionBinding
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper

class FlashPlayProtectionAdapter(
    private val dataList: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<FlashPlayProtectionAdapter.FlashPlayProtectionViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    /**
     * Clears the list and copies the items in, so later changes to the caller's list do not reach
     * the adapter. notifyDataSetChanged then rebinds all rows.
     */
    fun submitData(dataList: List<String>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FlashPlayProtectionViewHolder, position: Int) {
        val type = dataList[position]
        // A key the helper cannot resolve ends the bind early, without touching the row's views.
        val protection = FlashPlayProtectionHelper.getFlashPlayProtection(type) ?: return
        holder.binding.title.text = protection.displayName
        // The divider is hidden only on the last row, so it appears only between rows.
        holder.binding.divider.goneIf(position == dataList.size - 1)
        // The previous listener is removed before isChecked is set. Otherwise the programmatic
        // change would fire a recycled row's old listener and write the value under another key.
        holder.binding.option.setOnCheckedChangeListener(null)
        holder.binding.option.isChecked = FlashPlayProtectionHelper.getFlashPlayProtectionValue(type)
        holder.binding.option.setOnCheckedChangeListener { _, isChecked ->
            try {
                FlashPlayProtectionHelper.setFlashPlayProtectionValue(type, isChecked)
            } catch (e: Exception) {
                // Any exception thrown by the write is reported as a toast with a localized hint.
                ToastHelper.showToast(
                    holder.binding.root.context,
                    holder.binding.root.context.resources.getString(
                        R.string.flash_play_protection_failure_hint
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlashPlayProtectionViewHolder {
        val binding = ItemFlashPlayProtectionBinding
            .inflate(parent.layoutInflater, parent, false)
        return FlashPlayProtectionViewHolder(binding)
    }

    class FlashPlayProtectionViewHolder(
        val binding: ItemFlashPlayProtectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
