/*
 * Wraps an inflated map-list row binding so adapters can reach its views directly.
 */
package com.selvavia.gamespace.window.addmap

import androidx.recyclerview.widget.RecyclerView
import com.garbezo.share.databinding.ItemAddMapBinding

class AddMapViewHolder(val binding: ItemAddMapBinding) : RecyclerView.ViewHolder(binding.root)
