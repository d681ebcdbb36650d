/*
 * Binds one game entry of a date-ordered timeline card: the icon, name, brief, cover thumbnail and
 * video player, plus the timeline line and point, date heading, beta-time label and tags.
 * onBindViewHolder reads the entry at data.childLocation and calls handleGameDate,
 * handleGameBetaTime and handleGameTags in that order. The order matters because the beta-time
 * label's hidden state depends on the date label's visibility, which is set just before it. Day
 * intervals count from the entry's date to today, so future entries are negative and get the
 * future drawables.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.toResString
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.utils.RoundedCornersOutlineProvider
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.betaTime
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.coverUrl
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.publishStatus
import com.selvavia.core.extension.score
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.isShowTopVideo
import com.selvavia.core.game.showGame
import com.selvavia.core.player.JessiePlayerViewHolder
import com.selvavia.core.widget.SdgStyledMuteButton
import com.selvavia.core.widget.tag.BusinessTagTextView
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemCardTimelineItemBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageWithMuteButtonViewHolder
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class CardTimelineViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemCardTimelineItemBinding,
) : HomePageWithMuteButtonViewHolder(homePageConfigure, binding.topArea, binding.root), TrackerExposureInterface, JessiePlayerViewHolder {

    /**
     * The button is looked up inside the player view's layout; the !! makes construction throw if
     * that layout has no btnMute view.
     */
    override val muteButton: SdgStyledMuteButton = binding.playerView.findViewById<SdgStyledMuteButton>(R.id.btnMute)!!


    companion object {

        // 上下线
        private const val PUBLISH_STATUS_DELETE_FILE_BETA = "delete_file_beta"
        private const val PUBLISH_STATUS_PUBLIC_BETA = "public_beta"
        private const val PUBLISH_STATUS_NO_DELETE_FILE_BETA = "no_delete_file_beta"
        private const val PUBLISH_STATUS_RELEASE = "release"

        // 日期间隔
        private const val INTERVAL_TODAY = 0
        /**
         * The value is -1 because the interval is today minus the card date, so the next day comes
         * out one below zero.
         */
        private const val INTERVAL_TOMORROW = -1

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): CardTimelineViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCardTimelineItemBinding.inflate(inflater, parent, false)
            return CardTimelineViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Shows the title for the publish status, followed by the beta start time in a resource
     * pattern. An unknown status, or a start of zero or less, hides the label.
     */
    private fun handleGameBetaTime(vb: ItemCardTimelineItemBinding, gameData: PageContent.Content) {
        val betaTime = gameData.game.betaTime
        val title = when(gameData.game.publishStatus) {
            PUBLISH_STATUS_DELETE_FILE_BETA -> R.string.card_timeline_beta_time_delete_file_beta.toResString()
            PUBLISH_STATUS_PUBLIC_BETA -> R.string.card_timeline_beta_time_public_beta.toResString()
            PUBLISH_STATUS_NO_DELETE_FILE_BETA -> R.string.card_timeline_beta_time_no_delete_file_beta.toResString()
            PUBLISH_STATUS_RELEASE -> R.string.card_timeline_beta_time_release.toResString()
            else -> null
        }
        val start = betaTime.start
        if (title != null && start > 0) {
            vb.time.visibility = View.VISIBLE
            // start is in seconds; it is scaled by 1000 to the milliseconds DateTime expects.
            val time = StringBuilder(title).append(" ")
                .append(DateTime(start * 1000L).toString(R.string.card_timeline_beta_time_format.toResString()))
                .toString()
            vb.time.text = time
        } else {
            // This relies on handleGameDate having run first: if a date heading is shown, the
            // label collapses; otherwise it stays INVISIBLE and keeps its space.
            vb.time.visibility = if (vb.date.visibility == View.VISIBLE) View.GONE else View.INVISIBLE
        }
    }

    private fun handleGameDate(
        vb: ItemCardTimelineItemBinding,
        dataList: List<PageContent.Content>,
        location: Int
    ) {
        val gameData = dataList[location]
        val currentDate = LocalDate(gameData.date * 1000L);
        val now = LocalDate.now();
        val lastDate = if (location > 0) LocalDate(dataList[location - 1].date * 1000L) else null;
        // Counts from the card date to today: a card dated yesterday gives 1, today gives 0 and
        // tomorrow gives -1, so future dates are negative.
        val days = Days.daysBetween(currentDate, now);

        val timelineTop = vb.timelineTop
        // The first entry has no line above its point.
        if (location == 0) {
            timelineTop.visibility = View.GONE
        } else {
            setTimelineBackgroundWithDayIntervals(timelineTop, days.days)
            timelineTop.visibility = View.VISIBLE
        }
        setTimelineBackgroundWithDayIntervals(vb.timelineBottom, days.days)
        setTimelinePointBackgroundWithDayIntervals(vb.timelinePoint, days.days)
        // Only the previous entry is compared, so consecutive entries on the same day share one
        // date heading and one point.
        if (lastDate != null && currentDate.isEqual(lastDate)) {
            vb.date.visibility = View.GONE
            vb.timelinePoint.visibility = View.GONE
        } else {
            vb.timelinePoint.visibility = View.VISIBLE
            vb.date.visibility = View.VISIBLE
            val params = vb.date.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = if (location != 0) 24.dpI else 0
            // Only 0 and -1 get words; any other interval, past or further ahead, shows the date
            // in the resource pattern with the Chinese locale.
            vb.date.text = when(days.days) {
                INTERVAL_TOMORROW -> R.string.card_timeline_tomorrow.toResString()
                INTERVAL_TODAY -> R.string.card_timeline_today.toResString()
                else -> currentDate.toString(R.string.card_timeline_time_format.toResString(), Locale.CHINESE)
            }
        }
    }

    private fun handleGameTags(
        vb: ItemCardTimelineItemBinding,
        gameData: PageContent.Content
    ) {
        // The tag row and score are reset first because the holder is reused for other entries.
        vb.gameTag.removeAllViews()
        vb.gameScore.visibility = View.INVISIBLE
        val gameTags = gameData.tags
        if (gameTags.isNotEmpty()) {
            for (tag in gameTags) {
                if (tag.isBusinessTag()) { // 业务类游戏标签
                    // Puts a 6dp-wide empty view between business tags, never before the first
                    // one.
                    if (vb.gameTag.childCount != 0) {
                        vb.gameTag.addView(View(vb.root.context), ViewGroup.LayoutParams(6.dpI, 0))
                    }
                    vb.gameTag.addView(BusinessTagTextView(vb.root.context).apply {
                        text = tag.name
                    })
                } else if (tag.isScoreTag()) { // 评分
                    // The score appears only when a score tag exists, the game allows scores and
                    // the game is not mirrored; tags of any other kind are skipped.
                    if (gameData.game.isShowScore() && !gameData.game.isGameMirrored()) {
                        vb.gameScore.visibility = View.VISIBLE
                        vb.gameScore.setValue(gameData.game.score)
                    } else {
                        vb.gameScore.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            vb.gameScore.visibility = View.INVISIBLE
        }

    }

    /**
     * Negative intervals (future dates) get the future line drawable; today and past dates get the
     * regular one.
     */
    private fun setTimelineBackgroundWithDayIntervals(view: View, intervals: Int) {
        view.background = if (intervals < 0) R.drawable.bg_card_timeline_line_future
            .toDrawable(view.context) else R.drawable.bg_card_timeline_line.toDrawable(view.context)
    }

    private fun setTimelinePointBackgroundWithDayIntervals(view: View, intervals: Int) {
        view.background = if (intervals < 0) R.drawable.bg_card_timeline_point_future.toDrawable(view.context)
        else R.drawable.bg_card_timeline_point.toDrawable(view.context)
    }

    /**
     * position is not used; exposure is reported for the entry index of the bound data, and
     * nothing happens when no data is bound.
     */
    override fun doTrackExposure(position: Int) {
        data?.let {
            onTrackExposure(it.childLocation)
        }
    }

    override fun getPlayerView(): StyledPlayerView {
       return binding.playerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val gameLocation = data.childLocation
        val dataList = data.data.content
        // content is the game and gameData is the whole entry, both taken from
        // content[childLocation]; an index outside the list throws.
        val content = data.data.content[gameLocation].game
        val gameData = data.data.content[data.childLocation]

        binding.icon.showGame(content, fragment)
        binding.gameName.text = content.fullName
        binding.gameDesc.text = content.brief
        binding.videoTumbnail.visibility = View.VISIBLE
        binding.playerView.visibility = View.VISIBLE

        val imgUrl = gameData.coverUrl
        SdgImageHelper.loadImage(fragment, imgUrl, binding.videoTumbnail)

        binding.playerView.outlineProvider = RoundedCornersOutlineProvider(
            null, 8f.dpF, 8f.dpF, null, null
        )
        binding.playerView.clipToOutline = true
        // Top-video entries keep a fixed height and fit the width to the video's aspect ratio;
        // other entries are zoomed to fill the frame, which crops the video.
        if (gameData.isShowTopVideo) {
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        } else {
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        handleGameDate(binding, dataList, gameLocation)
        handleGameBetaTime(binding, gameData)
        handleGameTags(binding, gameData)

        // One listener serves both the root and the player view, so a tap on either reports
        // childLocation to onItemClick.
        val damper = View.OnClickListener {
            onItemClick(data.childLocation)
        }
        binding.root.setOnClickListener(damper)
        binding.playerView.setOnClickListener(damper)
    }

    /**
     * While a video plays, the mute button controls the player view's player and the thumbnail is
     * removed. When it stops, the button is detached and the thumbnail replaces the player.
     */
    override fun onPlayingIsChange(isPlaying: Boolean) {
        if (isPlaying) {
            muteButton.player = binding.playerView.player
            binding.videoTumbnail.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
        } else {
            muteButton.player = null
            binding.videoTumbnail.visibility = View.VISIBLE
            binding.playerView.visibility = View.GONE
        }
    }
}
