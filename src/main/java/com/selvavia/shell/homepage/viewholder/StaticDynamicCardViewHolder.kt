/*
 * Binds one PageContent.Content entry, picked from its block by childLocation, into a game card
 * showing name, icon, cover, status date tag, business tag, a custom tag or the brief, and a
 * score. Taps on the card or the video go to onItemClick with that child location, and exposure
 * tracking reports the same index. As a JessiePlayerViewHolder it hands out playerView for
 * playback. The player then calls onPlayingIsChange, which switches between cover and video and
 * connects the mute button.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.buildGamePageData
import com.selvavia.core.extension.businessTagName
import com.selvavia.core.extension.coverUrl
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.betaTime
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.score
import com.selvavia.core.extension.updateTime
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.isShowTopVideo
import com.selvavia.core.extension.setCardElevationWithShadowColor
import com.selvavia.core.game.showGame
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemStaticDynamicCardBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageWithMuteButtonViewHolder
import com.selvavia.core.widget.SdgStyledMuteButton
import java.util.Locale
import org.joda.time.DateTime

class StaticDynamicCardViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemStaticDynamicCardBinding
) : HomePageWithMuteButtonViewHolder(homePageConfigure, binding.topArea, binding.root),
    TrackerExposureInterface, JessiePlayerViewHolder {

    companion object {
        /**
         * Turns second-based timestamps into the milliseconds that Joda DateTime expects, e.g. 90
         * becomes 90000.
         */
        private const val SECOND = 1000
        private const val DATE_FORMAT = "yyyy.MM.dd/E"

        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself.
         */
        fun from(homePageConfigure: HomePageConfigure, fragment: Fragment, parent: ViewGroup): StaticDynamicCardViewHolder {
            return StaticDynamicCardViewHolder(
                homePageConfigure,
                fragment,
                ItemStaticDynamicCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    init {
        // Set once per holder in init, since the shadow does not depend on bound data.
        binding.cardView.setCardElevationWithShadowColor(14.dpF, 6.dpF)
    }

    override fun getPlayerView(): StyledPlayerView =
        binding.playerView

    override val muteButton: SdgStyledMuteButton? =
        binding.playerView.findViewById(R.id.btnMute)

    /**
     * Reports nothing until data is bound, and reports the child index rather than the adapter
     * position.
     */
    override fun doTrackExposure(position: Int) {
        data?.let { onTrackExposure(it.childLocation) }
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // Assumes the entry at childLocation is a Content; any other subtype, or an index out of
        // range, throws.
        val content = data.data.content[data.childLocation] as PageContent.Content
        val game = content.game
        binding.tvName.text = game.fullName
        binding.ivIcon.showGame(game, fragment)

        content.buildGamePageData(targetSource = homePageConfigure.getSource(content.contentText))

        // Both views are reset to visible on every bind so a recycled holder drops the visibility
        // left by earlier playback; onPlayingIsChange later hides one of them.
        binding.ivCover.isVisible = true
        binding.playerView.isVisible = true
        val coverUrl = content.coverUrl
        SdgImageHelper.loadImage(fragment, coverUrl, binding.ivCover)

        // Only the first tag that matches is used.
        val gameStatusTag = content.tags.find { it.isBusinessTag1() }
        // A status tag named "更新" dates the card by updateTime; any other tag uses betaTime.start.
        val time: Long =
            if ("更新" == gameStatusTag?.name) {
                game.updateTime
            } else {
                game.betaTime.start
            }
        // The tag is hidden when there is no status tag or the timestamp is 0, e.g. a "上线" tag
        // whose betaTime.start is 0.
        if (gameStatusTag == null || time == 0L) {
            binding.layoutGameStatusTag.root.isVisible = false
        } else {
            binding.layoutGameStatusTag.root.isVisible = true
            val tagName = content.businessTagName
            // The drawable depends on businessTagName, not on gameStatusTag.name; any name other
            // than "上线" or "测试" gets the update drawable.
            val tagBackground = when(tagName) {
                "上线" -> R.drawable.ic_static_dynamic_online_tag
                "测试" -> R.drawable.ic_static_dynamic_test_tag
                else -> R.drawable.ic_static_dynamic_update_tag
            }
            binding.layoutGameStatusTag.ivStatus.setBackgroundResource(tagBackground)
            binding.layoutGameStatusTag.tvDate.text = DateTime(time * SECOND)
                .toString(DATE_FORMAT, Locale.CHINESE)
        }

        // Each optional view is set shown or hidden on both branches so no state leaks between
        // recycled binds.
        val businessTag2 = content.tags.find { it.isBusinessTag2() }
        if (businessTag2 != null) {
            binding.tvBusinessTag.isVisible = true
            binding.tvBusinessTag.text = businessTag2.name
        } else {
            binding.tvBusinessTag.isVisible = false
        }

        // A custom tag takes the place of the brief; only one of the two is visible.
        val customTag = content.tags.find { it.isCustomTag() }
        if (customTag != null) {
            binding.tvDescription.isVisible = false
            binding.tvCustomTag.isVisible = true
            binding.tvCustomTag.text = customTag.name
            // A color string that fails to parse is ignored, and the text keeps whatever color it
            // already had.
            runCatching { Color.parseColor(customTag.color) }.getOrNull()?.let {
                binding.tvCustomTag.setTextColor(it)
            }
        } else {
            binding.tvCustomTag.isVisible = false
            binding.tvDescription.isVisible = true
            binding.tvDescription.text = game.brief
        }

        val scoreTag = content.tags.find { it.isScoreTag() }
        // The score shows only when all three hold: a score tag exists, isShowScore is true and
        // the game is not mirrored.
        if (scoreTag != null && game.isShowScore() && !game.isGameMirrored()) {
            binding.tvScoreTag.isVisible = true
            binding.tvScoreTag.setValue(game.score)
        } else {
            binding.tvScoreTag.isVisible = false
        }

        // The player view gets the same listener as the root so taps on the video also open the
        // item.
        val clickListener = View.OnClickListener {
            onItemClick(data.childLocation)
        }
        binding.playerView.setOnClickListener(clickListener)
        binding.root.setOnClickListener(clickListener)

        // Top videos keep a fixed height; other videos are zoomed to fill the frame.
        if (content.isShowTopVideo) {
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        } else {
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * While playing, the mute button controls the live player and the cover is hidden; when
     * stopped, the mute button is detached and only the cover shows.
     */
    override fun onPlayingIsChange(isPlaying: Boolean) {
        if (isPlaying) {
            this.muteButton?.player = binding.playerView.player
            binding.ivCover.isVisible = false
            binding.playerView.isVisible = true
        } else {
            this.muteButton?.player = null
            binding.ivCover.isVisible = true
            binding.playerView.isVisible = false
        }
    }
}
