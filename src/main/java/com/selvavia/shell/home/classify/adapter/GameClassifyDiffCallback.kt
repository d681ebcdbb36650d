package com.selvavia.shell.home.classify.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selvavia.shell.data.GameClassify

/**
 * Classifies are the same item when their ids match and unchanged when equal.
 */
class GameClassifyDiffCallback : DiffUtil.ItemCallback<GameClassify.Classify>() {
    override fun areItemsTheSame(oldItem: GameClassify.Classify, newItem: GameClassify.Classify): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GameClassify.Classify, newItem: GameClassify.Classify): Boolean =
        oldItem == newItem
}
