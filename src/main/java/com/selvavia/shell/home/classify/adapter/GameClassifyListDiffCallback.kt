package com.selvavia.shell.home.classify.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selvavia.core.extension.id
import com.selvavia.shell.data.Game

/**
 * Games are the same item when their ids match and unchanged when equal.
 */
class GameClassifyListDiffCallback : DiffUtil.ItemCallback<Game>() {
    override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean = oldItem == newItem
}
