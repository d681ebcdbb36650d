/*
 * Holds the expandable combo box row binding for the adapter to fill.
 */
package com.selvavia.gamespace.window.mod

import androidx.recyclerview.widget.RecyclerView

import com.garbezo.share.databinding.ItemModExpandBinding

class ModExpandViewHolder(val binding: ItemModExpandBinding) : RecyclerView.ViewHolder(binding.root)
