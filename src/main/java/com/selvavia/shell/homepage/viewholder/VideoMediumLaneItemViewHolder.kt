/*
 * Holds one medium-lane game card. It hands its player view to the player code and swaps the cover
 * thumbnail with the video as playback starts and stops. Download-state updates for the card go
 * through an observer bound to the fragment's view lifecycle.
 */
package com.selvavia.shell.homepage.viewholder

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.shell.databinding.ItemHorizontalCardGameNoDataBindBinding
import com.selvavia.shell.homepage.HomePageDownloadStateInterface
import com.selvavia.shell.homepage.HomePageViewHolderListener

class VideoMediumLaneItemViewHolder(
    fragment: Fragment,
    listener: HomePageViewHolderListener,
    val binding: ItemHorizontalCardGameNoDataBindBinding,
) : BaseChildViewHolder(listener, binding.root),
    HomePageDownloadStateInterface,
    JessiePlayerViewHolder {

    /**
     * Reading viewLifecycleOwner throws if the fragment has no view, so this holder can only be
     * built while that view exists.
     */
    override val downloadStateObserver: DownloadStateObserver =
        DownloadStateObserver(fragment.viewLifecycleOwner)

    override fun getPlayerView(): StyledPlayerView {
        return binding.playerView
    }

    /**
     * Hides the thumbnail while playing and shows it again when playback stops.
     */
    override fun onPlayingIsChange(isPlaying: Boolean) {
        binding.videoTumbnail.isVisible = !isPlaying
    }

}
