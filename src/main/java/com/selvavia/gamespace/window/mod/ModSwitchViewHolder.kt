/*
 * Binds one inflated mod switch row layout to a RecyclerView item holder.
 */
package com.selvavia.gamespace.window.mod

import androidx.recyclerview.widget.RecyclerView

import com.garbezo.share.databinding.ItemModSwitchBinding

class ModSwitchViewHolder(val binding: ItemModSwitchBinding) : RecyclerView.ViewHolder(binding.root) {
}
