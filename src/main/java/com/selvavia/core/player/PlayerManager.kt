/*
 * Wraps one lazily built ExoPlayer behind a manager that loads a cache-backed progressive video
 * URL, binds the player to one PlayerView at a time and relays playback events to three listener
 * lists. initPlayer attaches the player and registers a Player.Listener. Its callbacks turn
 * playback states into PlayerStatus values, start or stop a one-second position poll, and send
 * decoder errors through a retry-then-report path. setupVideo, loadVideo and play share the flags
 * isSourceLoaded and isPrepare, so play() only sets a source or calls prepare() while those flags
 * are false. Player volume follows the device music stream unless ignoreVolumeListener is set, and
 * release() stops the player and cancels both timers.
 */
package com.selvavia.core.player

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.ui.PlayerView
import com.lg.common.utils.SPUtils

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackException

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

/**
 * 注意空指针
 */
class PlayerManager(context: Context) {

    /**
     * Assigned once in init; used to build the renderers factory, the player and the cache data
     * source factory.
     */
    var context: Context

    init {
        this.context = context
    }


    companion object {
        /**
         * Number of one-second ticks the countDown watchdog takes, so a stall is judged about 10
         * seconds after play().
         */
        const val VIDEO_TIME_OUT_SECOND: Long = 10L
        const val VIDEO_BUFFER_MIN_MS = 4000
        const val VIDEO_BUFFER_MAX_MS = 10000

        /**
         * Appends a processing query to the URL. The added text always starts with "?", so the
         * input is expected to carry no query of its own.
         */
        fun getVideoThumbUrl(videoUrl: String): String {
            return "${videoUrl}?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,ar_auto"
        }
    }

    /**
     * AudioManager is taken from the application context so it does not hold on to the context
     * passed in.
     */
    private val appContext = context.applicationContext
    private val audioManager: AudioManager =
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Read once and used as the divisor that maps a stream volume to the 0..1 player volume. For
     * example, volume 6 of a maximum of 15 gives 0.4.
     */
    val maxVolumeInDevice by lazy {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
    /**
     * initPlayer clears all three lists on every call, so listeners must be registered after
     * initPlayer.
     */
    val volumeUIListeners = arrayListOf<VolumeChangeListener>()
    val thumbnailListeners = arrayListOf<VideoTumbnailListener>()
    var listeners: ArrayList<PlayerManagerListener> = arrayListOf()


    /**
     * Set only from onPlaybackStateChanged. The observer is empty, so this is a plain readable
     * state.
     */
    var playerStatus: PlayerStatus by Delegates.observable(PlayerStatus.IDLE) { _, _, _ ->
    }

    /**
     * 播放状态响应多监听
     */
    var isPlaying: PlayerStatus by Delegates.observable(PlayerStatus.IDLE) { _, _, newValue ->
        listeners.forEach {
            // Delegates.observable runs this on every assignment, even when the value is
            // unchanged. When isError is set, each listener also gets hideLoading and, if videoUrl
            // is non-empty, onPlayerError(null).
            it.onIsPlayingStatusChange(newValue)
            if (this.isError) {
                it.hideLoading()
                if (!TextUtils.isEmpty(this.videoUrl)) {
                    it.onPlayerError(null)
                }
            }

        }
    }

    /**
     * Only onRenderedFirstFrame assigns this, always to FirstFrame.
     */
    var firstFrame: PlayerStatus by Delegates.observable(PlayerStatus.IDLE) { _, _, _ ->
    }


    /**
     * Handed to the renderers factory. showErrorPage advances its index before it prepares the
     * player again.
     */
    val mediaCodec = CustomMediaCodecSelector()

    /**
     * Built on first access, so any member that touches player creates it, release() included.
     * After release() this property keeps returning the released instance, so the manager must not
     * be reused.
     */
    val player: SimpleExoPlayer by lazy {
        val renderFactory = DefaultRenderersFactory(this.context)
        renderFactory.setMediaCodecSelector(mediaCodec)
        // Arguments are min buffer 4000 ms, max buffer 10000 ms, and 4000 ms both to start
        // playback and to resume after a rebuffer. Size thresholds are not outranked by time.
        val loadControl = DefaultLoadControl
            .Builder()
            .setBufferDurationsMs(
                VIDEO_BUFFER_MIN_MS,
                VIDEO_BUFFER_MAX_MS,
                VIDEO_BUFFER_MIN_MS,
                VIDEO_BUFFER_MIN_MS
            )
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()

        val res = SimpleExoPlayer.Builder(this.context, renderFactory)
            .setLoadControl(loadControl)
            .build()
        return@lazy res
    }

    //缓存的视频地址
    var videoUrl = ""
    /**
     * Holds only the countDown watchdog, so cancelCountDown clears it without touching the
     * timeline poll.
     */
    private val mBag = io.reactivex.disposables.CompositeDisposable()

    /**
     * Last non-negative position recorded by the timeline poll. retry() resumes from it. The poll
     * records it inside the listener loop, so it is not updated while the listener list is empty.
     */
    private var mVideoLastPosition = 0L

    /**
     * Cached strings let progress and playTs return the last valid reading while the duration is
     * unknown or the position has reached it.
     */
    private var mPreProgress = "0%"
    private var mPrePlayTs = "-1"

    /**
     * Counts decoder-switch attempts. onRenderedFirstFrame resets it, and showErrorPage reports
     * the error once it reaches 5.
     */
    private var countCatchError = 0;

    /**
     * Kept apart from mBag so each of the two timers can be cancelled without stopping the other.
     */
    private var mTimelineDispose: io.reactivex.disposables.Disposable? = null;

    /**
     * Null until the first initPlayer call. That null is also what limits the Player.Listener
     * registration to the first call.
     */
    var currentPlayerView: PlayerView? = null

    /**
     * When true, device volume changes no longer change the player volume or reach
     * volumeUIListeners.
     */
    var ignoreVolumeListener = false

    /**
     * Set by actThrowError and cleared by play().
     */
    var isError = false

    /**
     * Reads ExoPlayer's own isPlaying, which is separate from the isPlaying PlayerStatus property.
     */
    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    /**
     * Refreshed only while player.getCurrentPosition() < player.getContentDuration() and player.getContentDuration() > 0. Otherwise the last value
     * is returned, "-1" before any valid reading. Example: 2500 gives "2.5".
     */
    val playTs: String
        get() {
            if (player.getCurrentPosition() < player.getContentDuration() && player.getContentDuration() > 0) {
                mPrePlayTs = (player.getCurrentPosition().toFloat() / 1000).toString()
            }

            return mPrePlayTs;
        }

    val progress: String
        get() {
            if (player.getCurrentPosition() < player.getContentDuration() && player.getContentDuration() > 0) {
                // The fraction is formatted to two decimals in the default locale. For example,
                // 30000 ms of 120000 ms gives "0.25", or "0,25" under a comma-decimal locale.
                mPreProgress = String.format("%.2f", player.getCurrentPosition().toFloat() / player.getContentDuration())
            }
            return mPreProgress
        }

    fun startQueryTimeLIneLoop() {
        // Cancels any earlier loop first, so only one subscription ticks. Each tick runs on the
        // main thread, and the empty error handler swallows stream errors.
        this.cancelQueryTimeLIneLoop()
        mTimelineDispose = io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                listeners.forEach {
                    if (player.getCurrentPosition() >= 0)
                        this.mVideoLastPosition = player.getCurrentPosition()
                    it.onTimeLineUpdate(player.getCurrentPosition(), player.getContentDuration())
                    it.hideLoading()
                }
            }) {

            }

    }

    /**
     * Every call clears all listener lists. The first call binds the view, sets looping and adds
     * the event listener. A later call with another view moves the player to that view. A call
     * with the same view only reattaches the player if it was detached.
     */
    fun initPlayer(
        playerView: PlayerView
    ): Player {
        this.listeners.clear()
        this.thumbnailListeners.clear()
        this.volumeUIListeners.clear()
        if (this.currentPlayerView == null) {
            currentPlayerView = playerView
            playerView.player = player
            // REPEAT_MODE_ALL
            this.player.setRepeatMode(2)

            player.addListener(object : Player.Listener {
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                    super.onDeviceVolumeChanged(volume, muted)
                    if (ignoreVolumeListener) {
                        return
                    }
                    // Converts the device stream volume to a player volume and pushes the same
                    // fraction to every volume UI listener.
                    val p = volume.toFloat() / maxVolumeInDevice
                    player.setVolume(p)
                    this@PlayerManager.volumeUIListeners.forEach {
                        it.onChangeVolume(p)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // 1 to 4 are ExoPlayer's IDLE, BUFFERING, READY and ENDED states. Only
                    // buffering shows loading.
                    when (playbackState) {
                        1 ->
                            playerStatus = PlayerStatus.IDLE
                        2 -> {
                            playerStatus = PlayerStatus.Buffering
                            this@PlayerManager.listeners.forEach {
                                it.showLoading()
                            }
                        }
                        3 ->
                            playerStatus = PlayerStatus.Ready
                        4 ->
                            playerStatus = PlayerStatus.Ended
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    error.printStackTrace()
                    // Decoder capability errors are retried first. Any other error is reported at
                    // once.
                    showErrorPage(error)
                }

                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // playWhenReady in READY gives Playing, playWhenReady in any other state gives
                    // IDLE, and no playWhenReady gives Pause. Only Playing keeps the position poll
                    // running.
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // 监听播放/暂停，3 为 STATE_READY

                    isPlaying =
                        if (player.playWhenReady && playbackState == 3) PlayerStatus.Playing
                        else if (player.playWhenReady) PlayerStatus.IDLE
                        else PlayerStatus.Pause
                    if (isPlaying == PlayerStatus.Playing) {
                        this@PlayerManager.startQueryTimeLIneLoop()
                    } else {
                        this@PlayerManager.cancelQueryTimeLIneLoop()
                    }
                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    // The first frame clears the decoder retry count, ends the thumbnail state,
                    // hides loading, resumes unless paused, re-announces the status and stops the
                    // stall watchdog.
                    countCatchError = 0
                    firstFrame = PlayerStatus.FirstFrame

                    thumbnailListeners.forEach {
                        isVideoThumbShowing = false
                        it.success()
                    }
                    listeners.forEach {
                        it.hideLoading()
                    }
                    if (isPlaying != PlayerStatus.Pause) {
                        this@PlayerManager.player.play()
                    }

                    listeners.forEach {
                        it.onIsPlayingStatusChange(isPlaying)
                    }
                    this@PlayerManager.cancelCountDown()
                }

                // This and the following overrides only forward to the default implementations.
                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                    super.onAudioAttributesChanged(audioAttributes)
                }

                override fun onAudioSessionIdChanged(audioSessionId: Int) {
                    super.onAudioSessionIdChanged(audioSessionId)
                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                    super.onAvailableCommandsChanged(availableCommands)
                }

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
                    super.onDeviceInfoChanged(deviceInfo)
                }

                override fun onEvents(player: Player, events: Player.Events) {
                    super.onEvents(player, events)
                }

                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                }

                @Deprecated("Deprecated in Java")
                override fun onLoadingChanged(isLoading: Boolean) {
                    super.onLoadingChanged(isLoading)
                }

                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
                    super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                    super.onMediaMetadataChanged(mediaMetadata)
                }

                override fun onMetadata(metadata: Metadata) {
                    super.onMetadata(metadata)
                }

                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                    super.onPlaybackParametersChanged(playbackParameters)
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                    super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    super.onPlayerErrorChanged(error)
                }

                override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
                    super.onPlaylistMetadataChanged(mediaMetadata)
                }

                @Deprecated("Deprecated in Java")
                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    super.onPositionDiscontinuity(
                        oldPosition,
                        newPosition,
                        reason
                    )
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                    super.onRepeatModeChanged(repeatMode)
                }

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
                    super.onSeekBackIncrementChanged(seekBackIncrementMs)
                }

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
                    super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                    super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                }

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                    super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
                }

                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    super.onSurfaceSizeChanged(width, height)
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                    super.onTimelineChanged(timeline, reason)
                }

                override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
                    super.onTrackSelectionParametersChanged(parameters)
                }

                override fun onTracksChanged(tracksInfo: Tracks) {
                    super.onTracksChanged(tracksInfo)
                }

                override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                }

                override fun onVolumeChanged(volume: Float) {
                    super.onVolumeChanged(volume)
                }
            })
        } else if (playerView != this.currentPlayerView) { // 切换 playerView
            // The old view is paused and detached before switchPlayerView moves the player's
            // target to the new view.
            this.currentPlayerView?.onPause()
            this.currentPlayerView?.player = null
            this.currentPlayerView?.let { it ->
                this.switchPlayerView(it, playerView)
            }
            currentPlayerView = playerView
        } else if (playerView.player == null) {
            playerView.player = player
        }
        return player
    }

    /**
     * 切换播放
     */
    private fun loadVideoWithPosition(videoUrl: String, position: Long) {
        // Loads without autoplay and then seeks. The seek is issued right after prepare(), before
        // buffering finishes.
        loadVideo(videoUrl, false)
        player.seekTo(position)
    }

    /**
     * 异步
     * @param videoUrl 视频源
     */
    fun loadVideo(videoUrl: String, startPlaying: Boolean = false) {
        // Always builds and prepares a new source, and sets isPrepare and isSourceLoaded so a
        // later play() skips both steps.
        this.videoUrl = videoUrl
        thumbnailListeners.forEach {
            isVideoThumbShowing = true
            it.loading()
        }
        listeners.forEach {
            it.showLoading()
        }
        player.setPlayWhenReady(startPlaying)
        val mediaSource =
            ProgressiveMediaSource.Factory(PlayerCache.getCacheDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(videoUrl))
        player.setMediaSource(mediaSource)
        player.prepare()
        isPrepare = true
        isSourceLoaded = true
    }

    private fun showErrorPage(error: PlaybackException) {
        // Errors whose message contains either pattern are treated as decoder problems. The codec
        // index moves on and the player is stopped and prepared again. Errors 1 to 4 only retry;
        // the fifth calls actThrowError.
        var canChangeDecoder = false
        if (error.message?.contains("format_supported=NO_EXCEEDS_CAPABILITIES") == true) {
            canChangeDecoder = true
        } else if (error.message?.contains("MediaCodecVideoRenderer error, index=0, format=Format") == true) {
            canChangeDecoder = true
        }
        if (canChangeDecoder) {
            mediaCodec.index = mediaCodec.index + 1
            player.stop()
            player.prepare()
        }
        if (canChangeDecoder) {
            if (++countCatchError >= 5) {
                actThrowError(error)
            }
            return
        }
        actThrowError(error)

    }

    private fun actThrowError(error: PlaybackException) {
        // Stops the watchdog, marks the error, ends thumbnail loading, hides loading, and reports
        // the error only when a URL is set.
        cancelCountDown()
        this.isError = true
        thumbnailListeners.forEach {
            isVideoThumbShowing = false
            it.success()
        }


        listeners.forEach {
            it.hideLoading()
            if (!TextUtils.isEmpty(this@PlayerManager.videoUrl)) {
                it.onPlayerError(error)
            }

        }
    }

    /**
     * Watchdog started by play(). It captures player.getCurrentPosition() now and reports an error only if the
     * value is unchanged when the block runs and videoUrl is set. A rendered first frame or
     * cancelCountDown() stops it.
     */
    private fun countDown() {
        // Captures the position now. take(10) completes after about 10 seconds, and then an
        // unchanged position counts as a stall. For example, a position still at 0 after 10
        // seconds sends onPlayerError(null) to each listener.
        cancelCountDown()
        val position = player.getCurrentPosition()
        mBag.add(
            io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
                .take(VIDEO_TIME_OUT_SECOND)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete {
                    if (position != this.player.getCurrentPosition()) return@doOnComplete
                    if (!TextUtils.isEmpty(this.videoUrl)) {
                        listeners.forEach {
                            it.onPlayerError(null)
                        }
                    }
                }.subscribe({

                }) {

                }
        )
    }

    fun cancelCountDown() {
        // CompositeDisposable.clear disposes its contents but keeps the container usable for the
        // next countDown.
        mBag.clear()
    }

    fun cancelQueryTimeLIneLoop() {
        this.mTimelineDispose?.dispose()
    }

    /**
     * 是否已准备播放资源
     */
    private var isPrepare = false;

    /**
     * 播放
     * @param startPosInMs Long
     */
    fun play(startPosInMs: Long = 0) {
        // Does nothing without a URL. It sets a source only if none is loaded for this URL, and
        // starts the watchdog before playback. A start position of 0 skips the seek, so play()
        // alone keeps the current position.
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        if (!this.isSourceLoaded && videoUrl.isNotEmpty()) {
            val mediaSourceFactory = ProgressiveMediaSource.Factory(PlayerCache.getCacheDataSourceFactory(context))
            val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            player.setMediaSource(mediaSource)
            this.isSourceLoaded = true;
        }
        countDown()
        isError = false
        if (!isPrepare) {
            isPrepare = true
            player.prepare()
        }
        if (startPosInMs != 0L) {
            player.seekTo(startPosInMs)
        }
        player.play()
    }

    private fun stop() {
        // pause() then stop(); skipped when no URL is set.
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        player.pause()
        player.stop()
    }

    fun muteThenIgnoreSystemChange(mute: Boolean, ignore: Boolean) {
        // Applies the mute first and then sets the flag that freezes volume against later device
        // changes.
        this.mute(mute)
        this.ignoreVolumeListener = ignore
    }

    fun mute(value: Boolean) {
        // Unmuting restores the ratio of the current stream volume to the maximum. If reading it
        // throws, the player keeps its previous volume.
        if (value) {
            player.setVolume(0F)
        } else {
            try {
                val c = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                player.setVolume(c.toFloat() / maxVolumeInDevice)
            } catch (_: Exception) {

            }
        }
    }

    fun restoreMuteFromLocalConfig() {
        // Defaults to true, so playback starts muted when no value has been saved.
        mute(SPUtils.getBoolean("Player_Mute", true))
    }

    fun saveMuteIntoLocalConfig(value: Boolean) {
        SPUtils.setBoolean("Player_Mute", value)
    }

    fun isMuted(): Boolean {
        // Any volume at or below zero counts as muted.
        return player.getVolume() <= 0f
    }

    fun release() {
        // On API 23 and below, the view is detached and the surface cleared before stop().
        // Exceptions from release() are swallowed, and both timers are cancelled afterwards.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            currentPlayerView?.onPause()
            currentPlayerView?.player = null
            player.pause()
            player.clearVideoSurface()
        }
        player.stop()

        try {
            player.release()
        } catch (_: Exception) {
        }
        cancelCountDown()
        cancelQueryTimeLIneLoop()
    }

    /**
     * 视频切换后，是否加载过视频
     */
    var isSourceLoaded = false
    /**
     * 设置播放源
     * @param streamUrl String
     */
    fun setupVideo(streamUrl: String) {
        /**
         * 相同播放地址并已经播放过视频, 不改变已播放状态 isSourceLoaded
         */
        if (videoUrl != streamUrl) {
            // isSourceLoaded is reset only for a different URL, so the same URL keeps its loaded
            // source. isPrepare is always reset, so the next play() calls prepare() again.
            isSourceLoaded = false
        }
        videoUrl = streamUrl
        this.thumbnailListeners.forEach {
            this.isVideoThumbShowing = true
            it.loading()
        }
        this.listeners.forEach {
            it.showLoading()
        }
        // No media source is set here; play() sets it when isSourceLoaded is false.
        player.setPlayWhenReady(false)
        isPrepare = false
        listeners.forEach {
            it.showLoading()
        }
    }

    fun seekTo(positionMs: kotlin.Long) {
        // Seeks are ignored while no URL is set.
        if (TextUtils.isEmpty(this.videoUrl)) {
            return
        }
        player.seekTo(positionMs)
    }

    /**
     * Set true while a thumbnail load is announced and false once listeners get success(). It is
     * only assigned inside the thumbnail listener loops.
     */
    var isVideoThumbShowing = false

    fun retry() {
        if (TextUtils.isEmpty(this.videoUrl)) {
            return
        }
        // Stops, reloads at the last polled position without autoplay, and then plays. play() with
        // its default 0 does not seek, so the restored position is kept.
        this.stop()
        loadVideoWithPosition(this.videoUrl, this@PlayerManager.mVideoLastPosition)
        this.play()
    }

    /**
     * 切换视图
     * @param oldPlayerView PlayerView?
     * @param newPlayerView PlayerView?
     */
    fun switchPlayerView(
        oldPlayerView: PlayerView?,
        newPlayerView: PlayerView?
    ) {
            // Shows loading first. Distinct views are paused and detached before switchTargetView.
            // Afterwards each listener gets the current status and hides loading only if the
            // status is Playing.
            listeners.forEach {
                it.showLoading()
            }
        if (oldPlayerView != newPlayerView) {
            oldPlayerView?.onPause()
            newPlayerView?.onPause()
            oldPlayerView?.player = null
            newPlayerView?.player = null
            PlayerView.switchTargetView(player, oldPlayerView, newPlayerView)
        }
        currentPlayerView = newPlayerView
        listeners.forEach {
            it.onIsPlayingStatusChange(isPlaying)
            if (isPlaying == PlayerStatus.Playing) {
                it.hideLoading()
            } else  {
                it.showLoading()
            }
        }
    }

}
