/*
 * Holds one small video game card. It exposes its player view to the player code and shows the
 * cover thumbnail only while the video is not playing. Download state is observed through an
 * observer tied to the fragment's view lifecycle, so the holder must be created while that view
 * exists.
 */
package com.selvavia.shell.homepage.viewholder

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.shell.databinding.ItemHorizontalCardVideoGameNoDataBindBinding
import com.selvavia.shell.homepage.HomePageDownloadStateInterface
import com.selvavia.shell.homepage.HomePageViewHolderListener

class VideoSmallLaneItemViewHolder(
    fragment: Fragment,
    listener: HomePageViewHolderListener,
    val binding: ItemHorizontalCardVideoGameNoDataBindBinding,
) : BaseChildViewHolder(listener, binding.root),
    HomePageDownloadStateInterface,
    JessiePlayerViewHolder {

    override val downloadStateObserver: DownloadStateObserver =
        DownloadStateObserver(fragment.viewLifecycleOwner)

    override fun getPlayerView(): StyledPlayerView {
        return binding.playerView
    }

    override fun onPlayingIsChange(isPlaying: Boolean) {
        // Once playback starts, the thumbnail is hidden so the video surface shows. When playback
        // stops, the thumbnail covers the frozen frame again.
        binding.videoThumbnail.isVisible = !isPlaying
    }

}
