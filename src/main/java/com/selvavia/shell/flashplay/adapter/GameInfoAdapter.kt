/*
 * Binds one row per GameInfo, showing its icon and full name. Below them, a nested vertical list
 * shows the game's actions through GameActionAdapter. GameSectionAdapter nests this adapter in
 * turn.
 */
package com.selvavia.shell.flashplay.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.show
import com.selvavia.shell.databinding.ItemGameActionInfoBinding
import com.selvavia.shell.flashplay.data.GameInfo

class GameInfoAdapter(
    private val dataList: List<GameInfo>
) : RecyclerView.Adapter<GameInfoAdapter.GameInfoViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GameInfoViewHolder, position: Int) {
        val info = dataList[position]
        holder.binding.icon.show(info.icon)
        holder.binding.name.text = info.fullName
        // A fresh GameActionAdapter and layout manager are created on every bind, so a recycled
        // row shows only the current game's actions.
        holder.binding.actions.adapter = GameActionAdapter(info.gameActions)
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        holder.binding.actions.isNestedScrollingEnabled = false
        holder.binding.actions.layoutManager = LinearLayoutManager(
            holder.binding.root.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoViewHolder {
        val binding = ItemGameActionInfoBinding
            .inflate(parent.layoutInflater, parent, false)
        return GameInfoViewHolder(binding)
    }

    class GameInfoViewHolder(val binding: ItemGameActionInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

}
