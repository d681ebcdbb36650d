/*
 * Binds one home-page entry as a large card showing the game name, icon, a 2:3 video thumbnail or
 * inline player, a blurred backdrop and a download button. Card, player and blur sizes are derived
 * lazily from the screen width. They are written into each view's layout params, but only while
 * those params still report a zero size, and this happens before any image is requested. The
 * player view is handed out through getPlayerView. Playback state then comes back through
 * onPlayingIsChange, which swaps thumbnail and player visibility. Exposure and click events are
 * reported with the entry's childLocation.
 */
package com.selvavia.shell.homepage.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lg.common.extensions.dip2px
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.utils.BlurTransformation
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.top
import com.selvavia.core.extension.showActVideoThumbUrl2x3
import com.selvavia.core.game.showGame
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemBigThumbGameBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageDownloadStateInterface
import com.selvavia.shell.homepage.HomePageViewHolder

class VideoLargeLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemBigThumbGameBinding
) : HomePageViewHolder(homePageConfigure, binding.topArea, binding.root), JessiePlayerViewHolder,
    TrackerExposureInterface, HomePageDownloadStateInterface {

    /**
     * The observer is built from fragment.viewLifecycleOwner at construction, so the holder must
     * be created while the fragment has a view. Download-state subscriptions then follow that
     * view's lifecycle.
     */
    private val _downloadStateObserver = DownloadStateObserver(fragment.viewLifecycleOwner)
    override val downloadStateObserver: DownloadStateObserver = _downloadStateObserver

    private val screenWidth by lazy { DensityHelper.screenWidth() }
    /**
     * The card spans the screen minus a 16dp margin on each side. For example, a 1080px screen at
     * density 3 gives 1080 - 48 - 48 = 984px.
     */
    private val cardWidth by lazy { screenWidth - 16F.dip2px() - 16F.dip2px() }

    /**
     * The height keeps a 328:312 width-to-height ratio using integer math, so 984 * 312 / 328 =
     * 936px.
     */
    private val cardHeight by lazy { cardWidth * 312 / 328 }

    /**
     * The player is two thirds of the card height plus 1dp. With a 936px height at density 3, that
     * is 624 + 3 = 627px.
     */
    private val playerWidth by lazy { cardHeight * 2 / 3 + 1F.dip2px() }
    private val playerHeight by lazy { cardHeight }

    /**
     * The blur strip is 120/312 of the card height, so 936 * 120 / 312 = 360px.
     */
    private val blurWidth by lazy { cardHeight * 120 / 312 }
    private val blurHeight by lazy { cardHeight }

    /**
     * Sizes are written only when a dimension is zero, so sizes already set on a recycled view are
     * kept. The blur size must be set here before onBindViewHolder reads it for the Glide
     * override.
     */
    private fun fastLayoutBigThumb(vb: ItemBigThumbGameBinding) {
        vb.ivThumb.layoutParams.apply {
            if (width == 0 || height == 0) {
                width = cardWidth
                height = cardHeight
            }
        }
        vb.playerArea.layoutParams.apply {
            if (width == 0 || height == 0) {
                width = playerWidth
                height = playerHeight
            }
        }
        vb.blurArea.layoutParams.apply {
            if (width == 0 || height == 0) {
                width = blurWidth
                height = blurHeight
            }
        }
    }

    override fun checkExposureTrack(position: Int, itemView: View?, parent: ViewGroup?) {
        // The qualified super call selects the TrackerExposureInterface implementation over any
        // other supertype's version.
        super<TrackerExposureInterface>.checkExposureTrack(position, itemView, parent)
    }

    override fun doTrackExposure(position: Int) {
        // Reports the entry's childLocation rather than the adapter position, and does nothing
        // while data is null.
        data?.let { onTrackExposure(it.childLocation) }
    }

    override fun getPlayerView(): StyledPlayerView {
        return binding.playerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The game is picked from the content list by childLocation, so an index outside that list
        // throws.
        val game = data.data.content[data.childLocation].game
        fastLayoutBigThumb(binding)

        binding.ivGameName.text = game.fullName
        // With no video URL, both the thumbnail and the player are hidden.
        if (game.top.video.isEmpty()) {
            binding.ivVideoThumb.visibility = View.GONE
            binding.playerView.visibility = View.GONE
        } else {
            binding.ivVideoThumb.visibility = View.VISIBLE
            binding.ivVideoThumb.showActVideoThumbUrl2x3(game, fragment)
            binding.playerView.visibility = View.VISIBLE
        }

        binding.ivGameIcon.showGame(game, fragment)

        // When top.image is empty, the backdrop falls back to a thumbnail URL derived from the
        // video URL.
        val imageUrl = if (TextUtils.isEmpty(game.top.image)) Game.getVideoThumbUrl(game.top.video) else game.top.image
        binding.also {
            it.playerView.let { view ->
                val leftTopRadius = 8F.dpF
                val rightTopRadius = 8F.dpF
                // Only the two top corners are rounded, each by 8dp.
                view.outlineProvider = RoundedCornersOutlineProvider(null, leftTopRadius, null, rightTopRadius, null)
                view.clipToOutline = true
            }
            val layoutParams = it.blurArea.layoutParams
            // Decoding at the blur view's own size keeps the bitmap no larger than the view. This
            // relies on fastLayoutBigThumb having already filled in those params.
            val options = RequestOptions()
                .override(layoutParams.width, layoutParams.height)
                .encodeQuality(50)
            Glide.with(fragment)
                .asDrawable()
                .load(imageUrl)
                .apply(options)
                .transform(BlurTransformation(binding.root.context))
                .into(it.blurArea)
        }

        binding.downloadBtn.let { progressView ->
            subscribeStateUi(game, data, progressView, homePageConfigure)
        }

        binding.root.setOnClickListener {
            // Clicks report childLocation, which matches what exposure tracking reports.
            onItemClick(data.childLocation)
        }
    }

    /**
     * Thumbnail and player are kept mutually exclusive. Playing shows the player, and stopping
     * shows the thumbnail again.
     */
    override fun onPlayingIsChange(isPlaying: Boolean) {
        if (isPlaying) {
            binding.ivVideoThumb.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
        } else {
            binding.ivVideoThumb.visibility = View.VISIBLE
            binding.playerView.visibility = View.GONE
        }
    }

    companion object {

        fun from(homePageConfigure: HomePageConfigure, fragment: Fragment, parent: ViewGroup): VideoLargeLaneViewHolder {
            // The parent is passed only for layout params, with attach set to false, so the
            // RecyclerView stays in charge of adding the view.
            val binding = ItemBigThumbGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoLargeLaneViewHolder(homePageConfigure, fragment, binding)
        }

    }
}
