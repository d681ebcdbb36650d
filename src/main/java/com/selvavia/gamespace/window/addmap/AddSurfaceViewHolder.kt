/*
 * Wraps an inflated skin-list row binding so AddSurfaceAdapter can reach its views directly.
 */
package com.selvavia.gamespace.window.addmap

import androidx.recyclerview.widget.RecyclerView
import com.garbezo.share.databinding.ItemAddSurfaceBinding

class AddSurfaceViewHolder(val binding: ItemAddSurfaceBinding) : RecyclerView.ViewHolder(binding.root)
