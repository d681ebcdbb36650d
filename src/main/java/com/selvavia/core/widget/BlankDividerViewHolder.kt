/*
 * A blank list row whose root height is set, in pixels, to the given value at construction.
 */
package com.selvavia.core.widget

import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.databinding.ItemBlankDividerBinding

class BlankDividerViewHolder(
    val height: Int,
    binding: ItemBlankDividerBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams.height = height
    }
}
