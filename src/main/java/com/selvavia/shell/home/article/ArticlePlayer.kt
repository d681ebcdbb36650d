/*
 * Wraps one ExoPlayer for inline article videos. play and retry load a URL through a cached
 * progressive source, resume and pause start and stop playback, and a StyledPlayerView is attached
 * to the player or moved between views. Player callbacks fan out to ArticlePlayerListener objects,
 * and a main-thread Handler ticks once a second to send them the current position until pause or
 * release. Codec capability errors are retried by advancing the codec selector's index and
 * re-preparing, and listeners hear of the error on the fifth retry. Mute state is held as player
 * volume and persisted through SPUtils.
 */
package com.selvavia.shell.home.article

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lg.common.utils.SPUtils
import com.selvavia.core.player.CustomMediaCodecSelector
import com.selvavia.core.player.PlayerCache
import com.selvavia.shell.data.Article
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackException

class ArticlePlayer(private val context: Context) {

    companion object {
        /**
         * Interval in ms between onProgress ticks.
         */
        private const val UPDATE_PROGRESS_DURATION = 1000L
        private const val KEY_PLAYER_MUTE = "Player_Mute"
        /**
         * Counts codec-related restarts in handleError; on the fifth, listeners are also told of
         * the error.
         */
        private const val RETRY_MAX_COUNT = 5
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val maxVolumeInDevice by lazy {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<ArticlePlayerListener>()
    private val mediaCodec = CustomMediaCodecSelector()
    private var currentPlayerView: StyledPlayerView? = null
    /**
     * Although lazy, this is built during construction because init registers a listener on it;
     * renderers pick codecs through mediaCodec, whose index handleError advances.
     */
    val player: ExoPlayer by lazy {
        val renderFactory = DefaultRenderersFactory(context).apply {
            this.setMediaCodecSelector(mediaCodec)
        }
        // Keeps 4 to 10 s buffered ahead, and needs 4 s buffered both to start playback and to
        // resume after a rebuffer; time targets are not prioritized over the size limit.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                4000,
                10000,
                4000,
                4000
            ).setPrioritizeTimeOverSizeThresholds(false).build()
        ExoPlayer.Builder(context, renderFactory)
            .setLoadControl(loadControl)
            .build()
    }
    private var video: Article.Video? = null
    /**
     * Not reset by play, retry or resume, so the retry limit counts over the whole life of this
     * player.
     */
    private var countCatchError = 0

    /**
     * Only errors whose message contains one of the two codec-capability phrases are treated as
     * recoverable: the selector's index is bumped, and the player is stopped and re-prepared with
     * the same source. Example: the first four such errors restart silently, and the fifth
     * restarts and also reports to listeners. Any other error, or a null message, is reported at
     * once with no restart.
     */
    private fun handleError(playbackException: PlaybackException) {
        val message = playbackException.message
        var update = false
        if (message != null) {
            if (message.contains("format_supported=NO_EXCEEDS_CAPABILITIES")
                || message.contains("MediaCodecVideoRenderer error, index=0, format=Format")
            ) {
                mediaCodec.index = (mediaCodec.index + 1)
                player.stop()
                player.prepare()
                update = true
            }
        }
        if (update) {
            countCatchError++
            if (countCatchError >= RETRY_MAX_COUNT) {
                showError(playbackException)
            }
        } else {
            showError(playbackException)
        }
    }

    /**
     * Reads the position in ms, hands it to every listener, then reposts itself; this forms a
     * one-second loop that only pause or release stop, since they clear the handler.
     */
    private val onPlayerProgressRunnable = Runnable {
        val progress = player.getCurrentPosition()
        listeners.forEach {
            it.onProgress(progress)
        }
        updateProgress()
    }

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                listeners.forEach {
                    it.isPlayingChange(isPlaying)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // ready
                    3 -> {
                        // Ready is announced only once a view has been set through setPlayerView
                        // or switchPlayerView; with no view, listeners get nothing.
                        currentPlayerView?.let { playerView ->
                            listeners.forEach {
                                it.ready(this@ArticlePlayer, playerView)
                            }
                        }
                    }
                    // buffering
                    2 -> {
                        listeners.forEach {
                            it.loading()
                        }
                    }
                    // ended
                    4 -> {
                        // Rewinds on end; playWhenReady stays set, so the video starts over
                        // instead of stopping.
                        player.seekTo(0);
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                handleError(error)
            }
        })
    }

    private fun showError(playbackException: PlaybackException) {
        listeners.forEach { it.onPlayerError(playbackException) }
    }

    private fun updateProgress() {
        // Clearing everything first keeps at most one tick pending, so repeated calls from play,
        // resume and retry don't stack loops.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            onPlayerProgressRunnable,
            UPDATE_PROGRESS_DURATION
        )
    }

    /**
     * Listeners are told false here directly, before the player's own isPlaying callback, so they
     * may hear false twice.
     */
    fun pause() {
        listeners.forEach {
            it.isPlayingChange(false)
        }
        handler.removeCallbacksAndMessages(null)
        player.pause()
    }

    /**
     * The listener is swapped in only when a different, non-null view is given; otherwise it is
     * ignored and playback continues on the current view.
     */
    fun resume(playerView: StyledPlayerView? = null, listener: ArticlePlayerListener? = null) {
        if (playerView != null && playerView != currentPlayerView) {
            listener?.let { setArticlePlayerListener(listener) }
            switchPlayerView(playerView)
        }
        updateProgress()
        player.play()
    }

    /**
     * Reloads the current video's URL through the cache at the position it had reached, then
     * plays; does nothing until play has set a video.
     */
    fun retry(context: Context) {
        video?.let {
            val dataSourceFactory =
                ProgressiveMediaSource.Factory(PlayerCache.getCacheDataSourceFactory(context))
            val position = player.getCurrentPosition()
            player.setMediaSource(
                dataSourceFactory.createMediaSource(MediaItem.fromUri(it.url))
            )
            seekTo(position)
            player.prepare()
            player.setPlayWhenReady(true)
            updateProgress()
        }
    }

    fun play(
        context: Context,
        newVideo: Article.Video,
        position: Long = 0L
    ) {
        val old = video
        // The same video (by equals) just resumes without reloading, and position is ignored; a
        // different video replaces the source and starts from position.
        if (old == newVideo) {
            resume()
        } else {
            video = newVideo
            val dataSourceFactory =
                ProgressiveMediaSource.Factory(PlayerCache.getCacheDataSourceFactory(context))
            player.setMediaSource(
                dataSourceFactory.createMediaSource(MediaItem.fromUri(newVideo.url))
            )
            player.seekTo(position)
            player.prepare()
            player.setPlayWhenReady(true)
            updateProgress()
        }
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    /**
     * 只允许静音或播放
     */
    fun mute(isMute: Boolean) {
        if (isMute) {
            player.setVolume(0F)
        } else {
            try {
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Unmuting maps system music volume to player volume: stream 6 of max 15 gives
                // 0.4. If the system volume is 0, the player volume becomes 0 and isMute then
                // reports true.
                player.setVolume(streamVolume / maxVolumeInDevice.toFloat())
            } catch (e: Exception) {
                // ignore
            }
        }
        // The flag is stored even if setting the volume threw.
        SPUtils.setBoolean(KEY_PLAYER_MUTE, isMute)
    }

    fun isInit(): Boolean {
        // True once a view has been attached, which is also what the ready callback needs.
        return currentPlayerView != null
    }

    fun isMute(): Boolean {
        // Derived from volume only, not from the stored flag.
        return player.getVolume() == 0f
    }

    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    fun restoreMuteFromLocalConfig() {
        mute(SPUtils.getBoolean(KEY_PLAYER_MUTE, true))
    }

    /**
     * After this the player can't be reused; the lazy property won't rebuild it.
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        player.release()
    }

    /**
     * Registers directly on ExoPlayer, bypassing the ArticlePlayerListener fan-out.
     */
    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    fun addArticlePlayerListener(listener: ArticlePlayerListener) {
        listeners.add(listener)
    }

    /**
     * Every other registered listener is told it stopped playing, then the given one becomes the
     * only listener.
     */
    fun setArticlePlayerListener(listener: ArticlePlayerListener) {
        listeners.forEach {
            if (it != listener) {
                it.isPlayingChange(false)
            }
        }
        listeners.clear()
        listeners.add(listener)
    }

    /**
     * Binds directly without detaching any previous view; switchPlayerView moves the player from
     * the old view instead.
     */
    fun setPlayerView(playerView: StyledPlayerView) {
        currentPlayerView = playerView
        playerView.player = player
    }

    fun switchPlayerView(newPlayerView: StyledPlayerView) {
        if (newPlayerView != currentPlayerView) {
            // switchTargetView accepts a null old view, so this also works for the first view.
            StyledPlayerView.switchTargetView(player, currentPlayerView, newPlayerView)
            currentPlayerView = newPlayerView
        }
    }

    /**
     * isPlayingChange comes both from the player and from pause and setArticlePlayerListener.
     * onProgress gets the position in ms once a second. onPlayerError fires at once for non-codec
     * errors, and on the fifth restart for codec errors.
     */
    interface ArticlePlayerListener {

        fun isPlayingChange(isPlaying: Boolean)

        /**
         * 视频正在缓冲
         */
        fun loading()

        /**
         * 视频可以播放
         */
        fun ready(articlePlayer: ArticlePlayer, playerView: com.google.android.exoplayer2.ui.StyledPlayerView)

        fun onProgress(position: Long)

        fun onPlayerError(playbackException: PlaybackException)
    }
}
