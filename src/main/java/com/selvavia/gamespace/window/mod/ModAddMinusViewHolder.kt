/*
 * Holds the add/minus row binding so the adapter can set its buttons.
 */
package com.selvavia.gamespace.window.mod

import androidx.recyclerview.widget.RecyclerView

import com.garbezo.share.databinding.ItemModAddminusBinding

class ModAddMinusViewHolder(val binding: ItemModAddminusBinding) : RecyclerView.ViewHolder(binding.root)
