/*
 * Shows a list of game categories in which one row is selected and the rows next to it get
 * matching edge backgrounds. The adapter holds the selected index. A click calls selectItem, which
 * refreshes the old and new selected rows together with their neighbours, then reports the new
 * index to the callback. Each bind passes the row's position, the selected index and the item
 * count to the ViewHolder, which picks the background, indicator and text style from them.
 */
package com.selvavia.shell.home.classify.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.R
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.databinding.RecyclerGameClassifyBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GameClassifyAdapter(
    private val selectedListener: (Int) -> Unit
) : ListAdapter<GameClassify.Classify, GameClassifyAdapter.ViewHolder>(GameClassifyDiffCallback()) {

    companion object {
        private const val NOTIFY_RESET_END_ITEM_COUNT = 2
        private const val NOTIFY_RESET_MID_ITEM_COUNT = 3
    }

    /**
     * Starts at 0, so the first row is selected before any click, and selectItem(0) then returns
     * early without calling the listener.
     */
    private var selectedPosition = 0

    /**
     * 刷新受影响的item：与position上下相关的item + 本身position item
     */
    private fun notifyItemRangeChangedWithPosition(position: Int) {
        // Position 0 is tested before the last-row case, so a one-item list takes the first
        // branch. Example with 10 rows: position 0 refreshes 0..1, position 9 refreshes 8..9, and
        // position 5 refreshes 4..6.
        if (position == 0) {
            notifyItemRangeChanged(position, NOTIFY_RESET_END_ITEM_COUNT)
        } else if (position == itemCount - 1) {
            notifyItemRangeChanged(position - 1, NOTIFY_RESET_END_ITEM_COUNT)
        } else {
            notifyItemRangeChanged(position - 1, NOTIFY_RESET_MID_ITEM_COUNT)
        }
    }

    fun selectItem(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val oldPosition = selectedPosition
        selectedPosition = position
        // Refreshes the previous row and its neighbours only when a real previous index exists,
        // because their backgrounds depend on where the selection sat.
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemRangeChangedWithPosition(oldPosition)
        }
        notifyItemRangeChangedWithPosition(selectedPosition) // on bind with render

        selectedListener.invoke(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind and captures the position bound at that time.
        holder.setOnClickListener {
            selectItem(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // itemCount is passed so the holder can tell when it is binding the last row.
        holder.bind(item, position, selectedPosition, itemCount)
    }

    class ViewHolder(
        private val binding: RecyclerGameClassifyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            private const val POSITION_FIRST = 0
            private const val POSITION_SECOND = 1

            private const val SELECTED_TEXT_SIZE = 14f
            private const val DEFAULT_TEXT_SIZE = 12f

            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerGameClassifyBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        private fun setTvNameStyle(context: Context, color: Int, textSize: Float, style: Int) {
            binding.tvName.run {
                setTextColor(ContextCompat.getColor(context, color))
                this.textSize = textSize
                setTypeface(null, style)
            }
        }

        private fun getDrawableResId(
            position: Int,
            selectedPosition: Int,
            itemCount: Int
        ): Int {
            val defaultDrawable = R.drawable.bg_game_classify_default
            // Example with 5 rows and row 2 selected: row 0 gets top, row 1 gets bottom, row 2
            // gets selected, row 3 gets top, and row 4 (the last) gets the default, since 2 is not
            // itemCount - 2.
            when (position) {
                POSITION_FIRST -> {
                    when (selectedPosition) {
                        position -> return R.drawable.bg_game_classify_selected
                        // The first row uses its own right background when the row below it is
                        // selected, and top otherwise.
                        POSITION_SECOND -> return R.drawable.bg_game_classify_right
                        else -> return R.drawable.bg_game_classify_top
                    }
                }
                itemCount - 1 -> {
                    return when (selectedPosition) {
                        position -> R.drawable.bg_game_classify_selected
                        // The last row gets top only when the row just above it is selected.
                        itemCount - 2 -> R.drawable.bg_game_classify_top
                        else -> defaultDrawable
                    }
                }
                else -> {
                    return when (selectedPosition) {
                        position -> R.drawable.bg_game_classify_selected
                        position + 1 -> R.drawable.bg_game_classify_bottom
                        position - 1 -> R.drawable.bg_game_classify_top
                        else -> defaultDrawable
                    }
                }
            }
        }

        fun bind(
            item: GameClassify.Classify,
            position: Int,
            selectedPosition: Int,
            itemCount: Int
        ) {
            val backgroundDrawableResId = getDrawableResId(position, selectedPosition, itemCount)
            binding.clContainer.setBackgroundResource(backgroundDrawableResId)

            val isSelected = position == selectedPosition
            // isInvisible hides the indicator but keeps its space, so the row layout does not
            // shift when the selection changes.
            binding.vIndicator.isInvisible = !isSelected
            binding.tvName.text = item.name

            val context = binding.root.context
            if (isSelected) {
                setTvNameStyle(context, R.color.sdgPrimaryColor, SELECTED_TEXT_SIZE, Typeface.BOLD)
            } else {
                setTvNameStyle(context, R.color.sdgTertiaryColor, DEFAULT_TEXT_SIZE, Typeface.NORMAL)
            }
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            binding.root.setOnClickListener(listener)
        }
    }
}
