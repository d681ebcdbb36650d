/*
 * Shows one card of the image/video banner: game icon, name, optional score, a cover thumbnail and
 * a player view with rounded corners. The adapter fills the card through onBind, while
 * onPlayingIsChange switches between the thumbnail and the live video and attaches or detaches the
 * mute button from the player. Exposure and click events are forwarded to the listener with the
 * position.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider
import com.selvavia.core.extension.coverUrl
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.score
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.game.showGame
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.core.widget.SdgStyledMuteButton
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemImageVideoLaneItemBinding
import com.selvavia.shell.homepage.HomePageViewHolderListener

class ImageVideoLaneItemViewHolder(
    private val fragment: Fragment,
    listener: HomePageViewHolderListener,
    val binding: ItemImageVideoLaneItemBinding
) : BaseChildWithMuteButtonViewHolder(listener, binding.root), JessiePlayerViewHolder {

        override fun doTrackExposure(position: Int) {
                listener.onTrackExposure(position)
        }

        override fun getMuteButton(): SdgStyledMuteButton =
                binding.btnMute

        override fun getPlayerView(): StyledPlayerView =
                binding.playerView

        override fun onBind(item: PageContent.Content, position: Int) {
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first card gets a 12dp start margin; every other position resets it to
                // zero because the view may have been used at position 0 before.
                if (position == 0) {
                        layoutParams.marginStart = 12f.dpI
                } else {
                        layoutParams.marginStart = 0
                }

                val game = item.game
                binding.icon.showGame(game, fragment)
                binding.gameName.text = game.fullName
                // The score shows only when the game allows it and is not mirrored; otherwise it
                // is set to GONE so it takes no space.
                if (item.game.isShowScore && !item.game.isGameMirrored) {
                        binding.gameScore.visibility = View.VISIBLE
                        binding.gameScore.setValue(item.game.score)
                } else {
                        binding.gameScore.visibility = View.GONE
                }
                // Both the thumbnail and the player view are made visible on every bind;
                // onPlayingIsChange later hides whichever one is not in use.
                binding.videoTumbnail.visibility = View.VISIBLE
                binding.playerView.visibility = View.VISIBLE

                // Clipping to the outline from a RoundedCornersOutlineProvider built with an 8dp
                // value shapes the player view.
                binding.playerView.outlineProvider = RoundedCornersOutlineProvider(8f.dpF, null, null, null, null)
                binding.playerView.clipToOutline = true


                SdgImageHelper.loadImage(fragment, item.coverUrl, binding.videoTumbnail)
                binding.root.setOnClickListener {
                        listener.onItemClick(position)
                }

        }

        /**
         * While playing, the mute button is bound to the player view's current player and the
         * thumbnail is hidden; when stopped, the button is detached and the cover shows in place
         * of the player view.
         */
        override fun onPlayingIsChange(isPlaying: Boolean) {
                if (isPlaying) {
                        getMuteButton().player = binding.playerView.player
                        binding.videoTumbnail.visibility = View.GONE
                        binding.playerView.visibility = View.VISIBLE
                } else {
                        getMuteButton().player = null
                        binding.videoTumbnail.visibility = View.VISIBLE
                        binding.playerView.visibility = View.GONE
                }
        }
}
