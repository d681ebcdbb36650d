/*
 * Binds one game's video to a StyledPlayerView and JessiePlayer, and drives the overlay widgets:
 * the fullscreen, exit, retry and mute buttons, the cover image and the error area. Construction
 * connects the player to the view. It defers handing the view's player to the mute button and
 * bottom controller into launchWhenActive. Each attachToGame call first sets the host-specific
 * exit handler and cover image, then runs the shared attachToGameInner. That step loads the media
 * item, replaces the previous event listener and starts playback. Player events come back through
 * the private listener, which toggles the play/pause button, error area and cover, and logs
 * playback events.
 */
package com.selvavia.shell.gamedetail.player

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.imageview.ShapeableImageView
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.NetworkUtils
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.getVideoThumbUrl
import com.selvavia.core.extension.getVideoType
import com.selvavia.core.extension.getVideoUrl
import com.selvavia.core.extension.whenNotEmpty
import com.selvavia.core.player.JessiePlayer
import com.selvavia.core.player.PlayerFullScreenDialog
import com.selvavia.core.player.PlayerLogHelper
import com.selvavia.core.widget.SdgStyledMuteButton
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import java.util.HashMap

class GameDetailPlayerUIHelper constructor(
    private val playerView: StyledPlayerView,
    val player: JessiePlayer,
    private val pageHashMap: HashMap<String, String>,
) {

    /**
     * Set to true by attachToGameInner after play() is called; nothing in this class sets it back
     * to false.
     */
    private var _isAttachedToGame: Boolean = false
    val fullscreenButton =
        playerView.findViewById<AppCompatImageButton>(R.id.exo_fullscreen)
    val exitFullscreenButton =
        playerView.findViewById<AppCompatImageButton>(R.id.exo_exit_fullscreen)
    val playPauseButton =
        playerView.findViewById<AppCompatImageButton>(R.id.exo_play_pause)
    val errorArea = playerView.findViewById<ConstraintLayout>(R.id.exo_error_area)
    val muteButton = playerView.findViewById<SdgStyledMuteButton>(R.id.exo_mute)
    val coverImageView = playerView.findViewById<ShapeableImageView>(R.id.exo_cover)
    val retryButton = playerView.findViewById<Button>(R.id.exo_error_retry)
    val bottomController =
        playerView.findViewById<StyledPlayerControlView>(R.id.exo_bottom_controller)
    /**
     * Keeps the listener from the latest attach so the next attach can remove it first. Without
     * it, re-attaching would stack listeners that still log events for earlier games.
     */
    private var listener: Player.Listener? = null

    init {
        player.connect(playerView)
        player.launchWhenActive {
            // The layout must contain exo_mute, because the !! throws otherwise. A missing bottom
            // controller is skipped instead.
            muteButton!!.setPlayer(playerView.player)
            bottomController?.let {
                it.show()
                it.setPlayer(playerView.player)
                it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    // Clearing the player and removing this listener on detach means the
                    // controller keeps no player reference once it leaves the window.
                    override fun onViewDetachedFromWindow(v: View) {
                        it.setPlayer(null)
                        it.removeOnAttachStateChangeListener(this)
                    }
                })
                // Follow the main controller's visibility with the bottom controller
                playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
                    if (visibility == View.VISIBLE) {
                        it.show()
                    } else {
                        it.hide()
                    }
                })
            }
        }
    }

    val isAttachedToGame: Boolean
        get() = _isAttachedToGame

    private fun attachToGameInner(game: Game) {
        // The mode depends only on the video type: "COVER_VIDEO" gives 4, and any other value
        // gives 2.
        playerView.setResizeMode(if (game.getVideoType() == "COVER_VIDEO") 4 else 2)
        fullscreenButton?.setOnClickListener {
            // The error state is read at click time, not at attach time, so the dialog sees
            // whatever the error area currently shows.
            val showError = errorArea!!.isVisible
            // The toast appears only when the error area is showing and the network check fails. Full
            // screen still opens either way, and showError passes the error state to the dialog.
            if (showError && !NetworkUtils.isNetworkAvailable(it.context)) {
                ToastHelper.showToast(it.context, "网络错误，视频播放失败")
            }
            // This is called before the dialog starts, in the same order as the fragment's exit
            // handler.
            player.disallowPauseAutomatically()
            PlayerFullScreenDialog.start(it.context, game, showError)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Read once per attach and used below when the media item is built.
        val videoUrl = game.getVideoUrl()
        // When the network check fails, the error area stays visible and playback is not retried.
        retryButton?.setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable(it.context)) {
                ToastHelper.showToast(it.context, "网络错误，视频播放失败")
            } else {
                // The error area is hidden before play() so that mute, fullscreen and the
                // controller are restored first.
                hideErrorArea()
                player.play()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        muteButton!!.setOnVolumeMuteChangeListener(object :
            SdgStyledMuteButton.OnVolumeMuteChangeListener {
            override fun onVolumeMuteChange(view: SdgStyledMuteButton, muted: Boolean) {
                PlayerLogHelper.logVideoMute(
                    game,
                    muted,
                    player.progress,
                    player.currentTimestamp
                )
            }
        })
        // The controller is shown and the play/pause button synced from the current playbackState
        // before the new media item is set.
        playerView.showController()
        showOrHidePlayPauseButton()
        player.setMediaItem(JessiePlayer.obtainMediaItem(videoUrl))
        // The old listener is swapped out before the new one is added, so each player event
        // reaches one listener for the current game.
        val oldListener = listener
        if (oldListener != null) {
            player.removeListener(oldListener)
        }
        val newListener = GameDetailPlayerListener(this, game)
        player.addListener(newListener)
        listener = newListener
        player.play()
        _isAttachedToGame = true
    }

    /**
     * Holds the helper and the game so that every log call carries this game, plus the player's
     * progress and timestamp at the moment of the event.
     */
    private class GameDetailPlayerListener(
        private val helper: GameDetailPlayerUIHelper,
        private val game: Game
    ) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            PlayerLogHelper.logVideoPlaying(
                game,
                isPlaying,
                helper.player.progress,
                helper.player.currentTimestamp
            )
        }

        /**
         * Both callbacks refresh the play/pause button, but its visibility reads only
         * playbackState.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            helper.showOrHidePlayPauseButton()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            helper.showOrHidePlayPauseButton()
        }

        override fun onPlayerError(error: PlaybackException) {
            // The error area hides the extras and the cover and disables the controller, leaving
            // only the retry path visible.
            helper.showErrorArea()
            PlayerLogHelper.logVideoError(
                game,
                helper.player.progress,
                helper.player.currentTimestamp,
                helper.pageHashMap
            )
        }

        override fun onRenderedFirstFrame() {
            // This hides the cover that an attach may have shown, once real video frames appear.
            helper.hideVideoThumbnail()
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // 1: discontinuity caused by a seek
            if (reason == 1) {
                PlayerLogHelper.logVideoMove(
                    game,
                    helper.player.progress, helper.player.currentTimestamp
                )
            }
        }
    }

    /**
     * The host-specific step runs first, so the cover is visible before attachToGameInner starts
     * playback.
     */
    fun attachToGame(fragment: Fragment, game: Game) {
        attachToGameWithFragment(fragment, game)
        attachToGameInner(game)
    }

    fun attachToGame(activity: Activity, game: Game) {
        attachToGameWithActivity(activity, game)
        attachToGameInner(game)
    }

    private fun attachToGameWithActivity(activity: Activity, game: Game) {
        exitFullscreenButton?.setOnClickListener {
            // Unlike the fragment variant, this exit does not call disallowPauseAutomatically.
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The cover is made visible before the image loads. coverImageView must exist here because
        // of the !!.
        game.getVideoThumbUrl().whenNotEmpty {
            showVideoThumbnail()
            SdgImageHelper.loadImage(activity, it, coverImageView!!)
        }
    }

    private fun attachToGameWithFragment(fragment: Fragment, game: Game) {
        exitFullscreenButton?.setOnClickListener {
            player.disallowPauseAutomatically()
            // If the fragment has no activity, the click only tracks and does not finish anything.
            fragment.activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        game.getVideoThumbUrl().whenNotEmpty {
            showVideoThumbnail()
            SdgImageHelper.loadImage(fragment, it, coverImageView!!)
        }
    }

    /**
     * Nothing happens if the layout lacks exo_error_area. The cover is not restored here.
     */
    private fun hideErrorArea() {
        errorArea?.let {
            showExtrasControls()
            playerView.setUseController(true)
            it.isVisible = false
        }
    }

    private fun hideExtrasControls() {
        muteButton?.isVisible = false
        fullscreenButton?.isVisible = false
    }

    /**
     * The visibility check skips the set when the cover is already hidden, so repeated first-frame
     * events change nothing.
     */
    private fun hideVideoThumbnail() {
        coverImageView?.let {
            if (it.isVisible) {
                it.isVisible = false
            }
        }
    }

    /**
     * This mirrors hideErrorArea, except that it also hides the cover.
     */
    private fun showErrorArea() {
        errorArea?.let {
            hideExtrasControls()
            hideVideoThumbnail()
            playerView.setUseController(false)
            it.isVisible = true
        }
    }

    private fun showExtrasControls() {
        muteButton?.isVisible = true
        fullscreenButton?.isVisible = true
    }

    /**
     * For example, playbackState 2 hides the button, while 3 or 4 shows it. playWhenReady has no
     * effect here.
     */
    private fun showOrHidePlayPauseButton() {
        playPauseButton?.apply {
            // Hidden while buffering (state 2)
            isVisible = player.playbackState != 2
        }
    }

    /**
     * Called only from the attach variants, before playback and only when they load a cover image.
     */
    private fun showVideoThumbnail() {
        coverImageView?.let {
            if (!it.isVisible) {
                it.isVisible = true
            }
        }
    }
}
