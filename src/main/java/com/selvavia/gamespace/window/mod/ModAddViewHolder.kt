/*
 * Holds the add/minus row binding and hides its minus button once, when constructed.
 */
package com.selvavia.gamespace.window.mod

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garbezo.share.databinding.ItemModAddminusBinding

class ModAddViewHolder(val binding: ItemModAddminusBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.modItemBtnMinus.visibility = View.GONE
    }
}
