/*
 * Renders a list of GameAction rows. Each row's hint combines the action's time with the name of
 * its protection, which is looked up from FlashPlayProtectionHelper by protectType. The
 * protection's icon is shown only when the action is open, and the divider is hidden after the
 * last row.
 */
package com.selvavia.shell.flashplay.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.goneIf
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemGameActionBinding
import com.selvavia.shell.flashplay.data.GameAction
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper

class GameActionAdapter(
    private val dataList: List<GameAction>
) : RecyclerView.Adapter<GameActionAdapter.GameActionViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GameActionViewHolder, position: Int) {
        val action = dataList[position]
        // Both later uses assert that this is non-null, so every action's protectType must resolve
        // in the helper, even when the action is closed.
        val protection = FlashPlayProtectionHelper.getFlashPlayProtection(action.protectType)
        // The image is set inside the open branch, which then yields VISIBLE. A closed action only
        // hides the icon and never loads it.
        holder.binding.icon.visibility = if (action.isOpen) {
            holder.binding.icon.setImageResource(protection!!.icon)
            View.VISIBLE
        } else {
            View.GONE
        }
        // The template receives the action's time first and the protection name second.
        holder.binding.hint.text = String.format(
            holder.binding.root.context.getString(R.string.game_action_hint),
            action.time,
            protection!!.name
        )
        holder.binding.divider.goneIf(position == dataList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameActionViewHolder {
        val binding = ItemGameActionBinding
            .inflate(parent.layoutInflater, parent, false)
        return GameActionViewHolder(binding)
    }


    class GameActionViewHolder(val binding: ItemGameActionBinding) :
        RecyclerView.ViewHolder(binding.root)

}
