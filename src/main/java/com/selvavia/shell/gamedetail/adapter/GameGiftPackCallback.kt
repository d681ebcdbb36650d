package com.selvavia.shell.gamedetail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selvavia.shell.data.GiftPack

/**
 * Gift packs are the same item when their ids match and unchanged when equal.
 */
class GameGiftPackCallback : DiffUtil.ItemCallback<GiftPack>() {
    override fun areItemsTheSame(oldItem: GiftPack, newItem: GiftPack): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: GiftPack, newItem: GiftPack): Boolean = oldItem == newItem
}
