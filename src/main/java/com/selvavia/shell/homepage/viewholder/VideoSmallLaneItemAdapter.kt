/*
 * Backs a horizontal lane of small video game cards. setData stores the section's HomePageData and
 * submits its content list. The player code then asks onCreateMediaItem for each position's media,
 * while onBindViewHolder fills each card's name, icon, video area, click handling and download
 * button. The stored section data is passed on to each holder's download-state subscription.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.top
import com.selvavia.core.player.JessiePlayer
import com.selvavia.core.player.JessiePlayerAdapter
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemHorizontalCardVideoGameNoDataBindBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

class VideoSmallLaneItemAdapter(
    private val homePageConfigure: HomePageConfigure,
    trackerHelper: ListTrackerHelper?,
    _fragment: Fragment,
    private val listener: HomePageViewHolderListener
) : BaseChildAdapter<VideoSmallLaneItemViewHolder>(trackerHelper, _fragment),
    JessiePlayerAdapter {

    /**
     * Set only by setData. Until then, binds pass null as the section data to subscribeStateUi.
     */
    private var _data: HomePageData? = null

    /**
     * A game with an empty top.video has no media item. A null return lets the player code skip
     * that position.
     */
    override fun onCreateMediaItem(position: Int): MediaItem? {
        val game = getItem(position).game
        val top = game.top
        val uri = top.video
        if (uri.isNotEmpty()) {
            return JessiePlayer.obtainMediaItem(uri)
        }
        return null
    }

    fun setData(data: HomePageData) {
        this._data = data
        val items = data.data.content
        submitList(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoSmallLaneItemViewHolder {
        return VideoSmallLaneItemViewHolder(
            fragment,
            listener,
            binding = ItemHorizontalCardVideoGameNoDataBindBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VideoSmallLaneItemViewHolder, position: Int) {
        // Only the first card gets the 16dp leading inset. For example, position 0 gets 16dp and
        // position 3 gets 0. The zero is written explicitly because a recycled holder may still
        // carry the 16dp margin from an earlier first-position bind.
        val marginStartV = if (position == 0) 16f.dip2px() else 0f.dip2px()
        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = marginStartV
        val itemData = getItem(position)
        val game = itemData.game
        with(holder.binding) {
            val name = game.fullName

            nameTv.text = name
            SdgImageHelper.loadImage(fragment, game.icon, backgroundIv)

            val videoUrl = game.top.video
            // Without a video URL, both the player and its thumbnail are removed from layout
            // (GONE, not INVISIBLE), so no empty video frame is shown.
            if (videoUrl.isEmpty()) {
                playerView.visibility = View.GONE
                videoThumbnail.visibility = View.GONE
            } else {
                playerView.visibility = View.VISIBLE
                videoThumbnail.visibility = View.VISIBLE
                val image = game.top.image
                // Without a cover image, use a thumbnail derived from the video
                val imageV =
                    image.ifEmpty { Game.getVideoThumbUrl(game.top.video) }
                // If both the cover image and the derived thumbnail URL are empty, no load is
                // made, and the thumbnail view keeps whatever it showed before.
                if (imageV.isNotEmpty()) {
                    SdgImageHelper.loadImage(fragment, imageV, videoThumbnail)
                }
            }
            // Clips the player surface to 8dp rounded corners. This is set on every bind, since
            // the outline belongs to the view and not to the data.
            playerView.outlineProvider =
                RoundedCornersOutlineProvider(8f.dpF, null, null, null, null)
            playerView.clipToOutline = true
            root.setOnClickListener {
                listener.onItemClick(position)
            }
        }
        // Wires the download button to this game's state, using the section data and configuration
        // given to this adapter.
        holder.subscribeStateUi(game, _data, holder.binding.downloadBtn, homePageConfigure)
    }
}
