/*
 * Holds the add/minus row binding and hides its add button once, when constructed.
 */
package com.selvavia.gamespace.window.mod

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garbezo.share.databinding.ItemModAddminusBinding

class ModMinusViewHolder(val binding: ItemModAddminusBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.modItemBtnAdd.visibility = View.GONE
    }
}
