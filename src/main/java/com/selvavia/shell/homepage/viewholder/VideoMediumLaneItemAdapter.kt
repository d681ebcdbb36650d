/*
 * Feeds a horizontal row of medium game cards taken from a HomePageData content list. setData
 * stores the page data and submits its content list. Binding then fills each card with the topic
 * background, video thumbnail and player slot, icon, name, brief, remark tag and download button.
 * onCreateMediaItem supplies the inline player with a media item for positions whose game has a
 * video URL.
 */
package com.selvavia.shell.homepage.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.top
import com.selvavia.core.extension.topicImage
import com.selvavia.core.game.showGame
import com.selvavia.core.player.JessiePlayer
import com.selvavia.core.player.JessiePlayerAdapter
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemHorizontalCardGameNoDataBindBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

import com.google.android.exoplayer2.MediaItem

class VideoMediumLaneItemAdapter(
    private val homePageConfigure: HomePageConfigure,
    trackerHelper: ListTrackerHelper?,
    _fragment: Fragment,
    private val listener: HomePageViewHolderListener
) : BaseChildAdapter<VideoMediumLaneItemViewHolder>(trackerHelper, _fragment), JessiePlayerAdapter {

    override fun onCreateMediaItem(position: Int): MediaItem? {
        // Returns null when the game's video URL is empty, so that position gets no media item.
        return getItem(position).game.top.video.let {
            if (it.isNotEmpty()) JessiePlayer.obtainMediaItem(it) else null
        }
    }

    /**
     * Stays null until setData runs and is passed to subscribeStateUi on every bind.
     */
    private var _data: HomePageData? = null

    fun setData(data: HomePageData) {
        this._data = data
        submitList(data.data.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoMediumLaneItemViewHolder {
        val binding = ItemHorizontalCardGameNoDataBindBinding.inflate(parent.layoutInflater, parent, false)
        return VideoMediumLaneItemViewHolder(fragment, listener, binding)
    }

    override fun onBindViewHolder(holder: VideoMediumLaneItemViewHolder, position: Int) {
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first card gets the 16dp start margin. Every other position explicitly resets
        // it to 0 so that recycled holders do not keep it.
        params.marginStart = if (position == 0) 16F.dip2px() else 0F.dip2px()
        with(holder.binding) {
            val pageContent = getItem(position)
            val game = pageContent.game
            val tagContent = pageContent.remark
            // Writes the remark into the shared game object's localVar under "tag_content". Every
            // other holder of the same game object sees this value.
            game.localVar["tag_content"] = tagContent
            this.tagNameTv.text = tagContent
            val topicImage = game.topicImage
            val backgroundIv = this.backgroundIv
            SdgImageHelper.loadImage(fragment, topicImage, backgroundIv)
            val splashIv = this.videoTumbnail
            if (TextUtils.isEmpty(game.top.video)) {
                this.playerView.visibility = View.GONE
                splashIv.visibility = View.GONE
            } else {
                this.playerView.visibility = View.VISIBLE
                splashIv.visibility = View.VISIBLE
                val image = game.top.image
                // The explicit image is preferred, with a fallback to the URL derived from the
                // video. The splash image is loaded only when the resulting URL is non-empty.
                val videoThumbUrl = image.ifEmpty { Game.getVideoThumbUrl(game.top.video) }
                if (videoThumbUrl.isNotEmpty()) {
                    SdgImageHelper.loadImage(fragment, videoThumbUrl, splashIv)
                }
            }
            val iconIv = this.iconIv
            iconIv.showGame(game, fragment)
            val nameTv = this.nameTv
            nameTv.text = game.fullName
            val descTv = this.descTv
            descTv.text = game.brief
            val tagNameTv = this.tagNameTv
            tagNameTv.text = pageContent.remark
            // The tag container is shown only when there is remark text.
            if (pageContent.remark.isNotEmpty()) {
                this.topContainer.visibility = View.VISIBLE
            } else {
                this.topContainer.visibility = View.GONE
            }

            // Set rounded corner for video player view
            val videoPlayerView = this.playerView
            val cornerRadius = 8F.dpF
            // Only the first corner argument is given, which rounds a single 8dp corner.
            videoPlayerView.outlineProvider = RoundedCornersOutlineProvider(cornerRadius, null, null, null, null)
            videoPlayerView.clipToOutline = true

            this.root.setOnClickListener {
                // The click captures the position at bind time, so a card that moves without being
                // rebound reports its old position.
                listener.onItemClick(position)
            }
            // Passes the stored _data, which is still null if setData was never called.
            holder.subscribeStateUi(game, _data, holder.binding.downloadBtn, homePageConfigure)
        }
    }

}
