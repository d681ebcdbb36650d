/*
 * Binds one game card in a horizontal lane: icon, name, an optional score, the brief text, a
 * rounded background tinted from the item's card color, margins chosen by position, and a click
 * that reports the position to the listener. The holder is built through from, which inflates the
 * layout without attaching it to the parent. bind needs the item's position and the lane's total
 * count so that only the outer cards get the 16dp edge margins.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.selvavia.core.common.utils.CssColor
import com.selvavia.core.common.utils.CssColorParser
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.score
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.game.showGame
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemIconCardLaneItemBinding
import com.selvavia.shell.homepage.HomePageViewHolderListener

class IconCardLaneItemViewHolder(
    private val fragment: Fragment,
    private val binding: ItemIconCardLaneItemBinding,
    listener: HomePageViewHolderListener
) : BaseChildViewHolder(listener, binding.root), TrackerExposureInterface {

    private val parser = CssColorParser()

    fun bind(item: PageContent.Content, position: Int, totalCount: Int) {
        binding.icon.showGame(item.game, fragment)
        binding.gameName.text = item.game?.fullName
        // The score shows only when scores are allowed and the game is explicitly not mirrored; a
        // null game makes both checks fail, so the score is hidden.
        if (item.game?.isShowScore() == true && item.game?.isGameMirrored() == false) {
            binding.gameScore.visibility = View.VISIBLE
            binding.gameScore.setValue(item.game?.score ?: 0f)
        } else {
            binding.gameScore.visibility = View.GONE
        }
        binding.gameDesc.text = item.game?.brief

        // When parse returns null, the let block is skipped, so the background and description
        // color are left as they were.
        val parse = parser.parse(item.cardColor!!)
        parse?.let { cssColor ->
            binding.root.background = GradientDrawable().apply {
                // Converts 8dp to pixels with this view's display metrics, so the radius scales
                // with density; at density 2 it is 16 px.
                val dp8 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    binding.root.resources.displayMetrics
                )
                cornerRadius = dp8
                CssColor.parse(cssColor)?.also { c ->
                    setColor(c)
                }
            }
            // The same parsed color, passed with an alpha argument of 255, colors the description
            // text rather than the background.
            CssColor.parseWithARGB(cssColor, 255)?.also { c ->
                binding.gameDesc.setTextColor(c)
            }
        }
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Every branch sets both margins because recycled views keep old values. With
            // totalCount 1, position 0 takes this first branch, so a lone card gets only the 16dp
            // start margin and no end margin.
            if (position == 0) {
                marginStart = 16f.dpI
                marginEnd = 0
            } else if (position == totalCount - 1) {
                marginStart = 0
                marginEnd = 16f.dpI
            } else {
                marginStart = 0
                marginEnd = 0
            }
        }
        binding.root.setOnClickListener {
            // The lambda captures the position from bind time, not the holder's position at the
            // time of the click.
            listener.onItemClick(position)
        }
    }


    companion object {
        fun from(
            fragment: Fragment,
            listener: HomePageViewHolderListener,
            parent: ViewGroup
        ): IconCardLaneItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemIconCardLaneItemBinding.inflate(layoutInflater, parent, false)
            return IconCardLaneItemViewHolder(fragment, binding, listener)
        }
    }
}
