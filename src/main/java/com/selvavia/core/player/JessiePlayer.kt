/*
 * Wraps an ExoPlayer Player so its playback follows an Android lifecycle and its events reach a
 * separate listener set. On pause it records the connected view, media item, position, repeat mode
 * and play-when-ready in an ExoPlayerState, pauses playback, and parks the registered listeners so
 * they stop receiving events. On resume it restores those listeners, reconnects the view, reloads
 * the media item and repeat mode, and then runs the callbacks that launchWhenActive queued while
 * the wrapper was inactive. Two caches in the companion object are shared by all instances: one
 * reuses MediaItem objects per URI string, and one keeps the last paused position per URI, which
 * setMediaItem seeks to when that URI is loaded again.
 */
package com.selvavia.core.player

import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackException

/**
 * Listens to the wrapped player and re-emits each callback to its own listeners. It must be
 * registered as a lifecycle observer, because onResume is the only place that makes it active.
 */
class JessiePlayer(
    private val player: Player
) : DefaultLifecycleObserver,
    Player.Listener,
    AnalyticsListener {
    /**
     * Registers with the wrapped player for the wrapper's whole life; only onDestroy removes it.
     */
    init {
        player.addListener(this)
    }

    /**
     * Holds the listeners parked by onPause. attachToListeners moves them back on resume.
     */
    private val detachedListeners = mutableSetOf<Player.Listener>()
    /**
     * Receives the forwarded events. As a set, it delivers each listener one callback per event
     * even if the listener is added twice.
     */
    private val listeners = mutableSetOf<Player.Listener>()

    private val analyticListeners = mutableListOf<AnalyticsListener>()

    /**
     * Runs before the state is restored, so restored listeners see the events caused by
     * reconnecting the view and reloading the item.
     */
    private fun attachToListeners() {
        listeners.addAll(detachedListeners)
        detachedListeners.clear()
    }

    private fun detachFromListeners() {
        detachedListeners.addAll(listeners)
        listeners.clear()
    }

    /**
     * Snapshot taken in recordCurrentState and read back in resumeCurrentState. Only one of the
     * two view fields is filled per pause.
     */
    data class ExoPlayerState(
        var currentMediaItem: MediaItem? = null,
        var currentPosition: Long = 0L,
        // 0 = repeat mode off
        var repeatMode: Int = 0,
        var styledPlayerView: StyledPlayerView? = null,
        var playerView: PlayerView? = null,
        var playWhenReady: Boolean = false
    ) {
        /**
         * Called once the snapshot has been applied, so it stops holding view references and a
         * later pause starts from defaults.
         */
        fun reset() {
            currentMediaItem = null
            currentPosition = 0L
            repeatMode = 0
            styledPlayerView = null
            playerView = null
            playWhenReady = false
        }
    }

    companion object {
        /**
         * Holds at most 30 items and evicts the least recently used. The const sizes are
         * compile-time constants, so declaring them after this line does not leave them at zero.
         */
        private val currentMediaItems = LruCache<String, MediaItem>(MAX_MEDIA_ITEM_SIZE)
        /**
         * Keyed by URI string, up to 100 entries. pause writes to it and setMediaItem reads it.
         */
        private val currentPositions = LruCache<String, Long>(MAX_MEDIA_POSITION_SIZE)

        private const val MAX_MEDIA_ITEM_SIZE = 30
        private const val MAX_MEDIA_POSITION_SIZE = 100
        
        fun obtainMediaItem(uri: Uri): MediaItem {
            return obtainMediaItem(uri.toString())
        }
        
        /**
         * A string seen before returns the same instance until LRU eviction, after which a fresh
         * MediaItem is built and cached.
         */
        fun obtainMediaItem(uri: String): MediaItem {
            return currentMediaItems[uri] ?: MediaItem.fromUri(uri).also {
                currentMediaItems.put(uri, it)
            }
        }

    }

    /**
     * At most one of these two views is attached at a time, because both connect methods first
     * call disconnectCurrentPlayerView.
     */
    private var playerView: PlayerView? = null
    private var styledPlayerView: StyledPlayerView? = null

    private fun disconnectCurrentPlayerView() {
        styledPlayerView?.let {
            disconnect(it)
        }
        playerView?.let {
            disconnect(it)
        }
    }

    /**
     * Created lazily on the first pause and reused after that.
     */
    private var playerState: ExoPlayerState? = null

    /**
     * Starts false, so all deferred calls queue until the first onResume.
     */
    private var isActive = false

    /**
     * If both views are set, only the styled view is saved. Example: playing URI A at 42000 ms
     * stores 42000 and playWhenReady true here, and pause() also caches 42000 under A's URI.
     * Listeners are parked only after the pause call.
     */
    private fun recordCurrentState() {
        isActive = false
        var state = playerState
        if (state == null) {
            state = ExoPlayerState()
            playerState = state
        }
        val backingStyledView = styledPlayerView
        val backingView = playerView
        if (backingStyledView != null) {
            disconnect(backingStyledView)
            state.styledPlayerView = backingStyledView
        } else if (backingView != null) {
            disconnect(backingView)
            state.playerView = backingView
        }
        state.currentPosition = currentPosition
        state.repeatMode = repeatMode
        state.currentMediaItem = currentMediaItem
        state.playWhenReady = playWhenReady
        // A one-shot flag: it skips a single automatic pause and then resets itself.
        if (disallowPauseAutomatically) {
            disallowPauseAutomatically = false
        } else {
            if (playWhenReady) {
                pause()
            }
        }
        detachFromListeners()
    }

    /**
     * isActive is set first so that connect, setMediaItem and play below run at once instead of
     * being queued. If nothing was ever recorded, it returns after reattaching listeners.
     */
    private fun resumeCurrentState() {
        isActive = true
        attachToListeners()
        val state = playerState ?: return
        val backingStyledView = state.styledPlayerView
        val backingView = state.playerView
        if (backingStyledView != null) {
            connect(backingStyledView)
            
        } else if (backingView != null) {
            connect(backingView)
        }
        val mediaItem = state.currentMediaItem
        if (mediaItem != null) {
            // If the player still holds an equal item, setMediaItem does nothing, so playback
            // continues from its current position.
            setMediaItem(mediaItem)
            if (state.playWhenReady) {
                play()
            }
        } else {
            // No item was recorded, so the player is emptied.
            player.clearMediaItems()
        }

        repeatMode = state.repeatMode
        state.reset()
    }

    /**
     * Holds callbacks deferred while inactive. onResume runs them in insertion order, and onPause
     * discards them without running them.
     */
    private val activeRunnableList = mutableListOf<() -> Unit>()
    /**
     * Runs the callback at once when active; otherwise it waits for the next onResume unless an
     * onPause clears it first.
     */
    fun launchWhenActive(callback: () -> Unit) {
        if (isActive) {
            callback()
        } else {
            activeRunnableList.add(callback)
        }
    }

    /**
     * Prepares only from the idle state, and calls play only when the player is not already set to
     * play when ready.
     */
    fun play() {
        launchWhenActive {
            // 1 = idle
            if (playbackState == 1) {
                player.prepare()
            }
            if (!playWhenReady) {
                player.play()
            }
        }
    }

    /**
     * Runs immediately, even when inactive. It stores the position under the item's URI first, so
     * reloading that URI later resumes there. An item without a local configuration caches
     * nothing.
     */
    fun pause() {
        currentMediaItem?.localConfiguration?.uri?.let {
            currentPositions.put(it.toString(), currentPosition)
        }
        player.pause()
    }

    private var disallowPauseAutomatically = false

    /**
     * Lets a caller keep playback running through the next onPause. recordCurrentState consumes
     * the flag.
     */
    fun disallowPauseAutomatically() {
        this.disallowPauseAutomatically = true
    }

    /**
     * Example: A was paused at 42000 ms and B is now current. setMediaItem(A) loads A and seeks to
     * 42000. If A is already current, nothing happens.
     */
    fun setMediaItem(mediaItem: MediaItem) {
        launchWhenActive {
            if (currentMediaItem != mediaItem) {
                player.setMediaItem(mediaItem)
                mediaItem.localConfiguration?.uri?.let {
                    currentPositions.get(it.toString())?.let { position ->
                        player.seekTo(position)
                    }
                }
            }
        }
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun increaseDeviceVolume() {
        player.increaseDeviceVolume()
    }

    fun decreaseDeviceVolume() {
        player.decreaseDeviceVolume()
    }

    fun prepare() {
        player.prepare()
    }

    fun stop() {
        player.stop()
    }

    /**
     * Adds straight to the active set, so a listener added while inactive receives events
     * immediately and is not parked until the next pause.
     */
    fun addListener(listener: Player.Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removes from both sets so that a parked listener is not revived on resume.
     */
    fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
        detachedListeners.remove(listener)
    }

    /**
     * Deferred while inactive. It detaches whichever view of either kind is attached, resumes this
     * view, and then hands it the player.
     */
    fun connect(playerView: PlayerView) {
        launchWhenActive {
            disconnectCurrentPlayerView()
            playerView.onResume()
            playerView.player = player
            this.playerView = playerView
        }
    }

    /**
     * Compares against the styled view that is currently connected; a disconnected view gives
     * false.
     */
    fun isConnected(playerView: StyledPlayerView): Boolean {
        return styledPlayerView == playerView
    }

    fun isConnected(playerView: PlayerView): Boolean {
        return this.playerView == playerView
    }

    fun connect(playerView: StyledPlayerView) {
        launchWhenActive {
            disconnectCurrentPlayerView()
            playerView.onResume()
            playerView.player = player
            styledPlayerView = playerView
        }
    }

    /**
     * Pauses the view and detaches the player from it, then clears the stored plain view.
     */
    fun disconnect(playerView: PlayerView) {
        playerView.onPause()
        playerView.player = null
        this.playerView = null
    }

    fun disconnect(playerView: StyledPlayerView) {
        playerView.onPause()
        playerView.player = null
        styledPlayerView = null
    }

    val currentTimestamp: Float
        get() = player.getCurrentTimestamp()

    val currentPosition: Long
        get() = player.getCurrentPosition()

    val contentDuration: Long
        get() = player.getContentDuration()

    val progressPercentage: Float
        get() = player.getProgressPercentage()

    /**
     * Scales the percentage to a fraction: 25f becomes 0.25f.
     */
    val progress: Float
        get() = progressPercentage / 100

    var deviceVolume: Int
        get() = player.getDeviceVolume()
        set(value) = player.setDeviceVolume(value)

    var isDeviceMuted: Boolean
        get() = player.isDeviceMuted()
        set(value) = player.setDeviceMuted(value)

    val playWhenReady: Boolean
        get() = player.getPlayWhenReady()

    val volume: Float
        get() = player.getVolume()

    val currentMediaItem: MediaItem?
        get() = player.getCurrentMediaItem()

    var repeatMode: Int
        get() = player.getRepeatMode()
        set(value) = player.setRepeatMode(value)

    val playbackState: Int
        get() = player.getPlaybackState()

    val isPlaying: Boolean
        get() = player.isPlaying()

    fun setVolume(value: Float) {
        player.setVolume(value)
    }

    /**
     * Each override from here on passes the callback to every listener currently in the active
     * set. Parked listeners get nothing until resume.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        listeners.forEach {
            it.onAudioAttributesChanged(audioAttributes)
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        listeners.forEach {
            it.onAudioSessionIdChanged(audioSessionId)
        }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        listeners.forEach {
            it.onAvailableCommandsChanged(availableCommands)
        }
    }

    override fun onCues(cues: List<Cue>) {
        listeners.forEach {
            it.onCues(cues)
        }
    }

    /**
     * Only stops listening to the player. The connected view and the listener sets are left as
     * they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.removeListener(this)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        listeners.forEach {
            it.onDeviceInfoChanged(deviceInfo)
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        listeners.forEach {
            it.onDeviceVolumeChanged(volume, muted)
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        listeners.forEach {
            it.onEvents(player, events)
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        listeners.forEach {
            it.onIsLoadingChanged(isLoading)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        listeners.forEach {
            it.onIsPlayingChanged(isPlaying)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        listeners.forEach {
            it.onLoadingChanged(isLoading)
        }
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        listeners.forEach {
            it.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        listeners.forEach {
            it.onMediaItemTransition(mediaItem, reason)
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        listeners.forEach {
            it.onMediaMetadataChanged(mediaMetadata)
        }
    }

    override fun onMetadata(metadata: Metadata) {
        listeners.forEach {
            it.onMetadata(metadata)
        }
    }

    /**
     * Queued callbacks are dropped before recording, so work deferred before this pause never
     * runs.
     */
    override fun onPause(owner: LifecycleOwner) {
        activeRunnableList.clear()
        recordCurrentState()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        listeners.forEach {
            it.onPlayWhenReadyChanged(playWhenReady, reason)
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        listeners.forEach {
            it.onPlaybackParametersChanged(playbackParameters)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        listeners.forEach {
            it.onPlaybackStateChanged(playbackState)
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        listeners.forEach {
            it.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        listeners.forEach {
            it.onPlayerError(error)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        listeners.forEach {
            it.onPlayerErrorChanged(error)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        listeners.forEach {
            it.onPlayerStateChanged(playWhenReady, playbackState)
        }
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        listeners.forEach {
            it.onPlaylistMetadataChanged(mediaMetadata)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        listeners.forEach {
            it.onPositionDiscontinuity(reason)
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        listeners.forEach {
            it.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }
    }

    override fun onRenderedFirstFrame() {
        listeners.forEach {
            it.onRenderedFirstFrame()
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        listeners.forEach {
            it.onRepeatModeChanged(repeatMode)
        }
    }

    /**
     * The state is restored before the queued callbacks run. Because isActive is now true, any
     * launchWhenActive call made inside a callback runs immediately. The list is cleared
     * afterwards.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumeCurrentState()
        activeRunnableList.forEach {
            it()
        }
        activeRunnableList.clear()
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        listeners.forEach {
            it.onSeekBackIncrementChanged(seekBackIncrementMs)
        }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        listeners.forEach {
            it.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        listeners.forEach {
            it.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        listeners.forEach {
            it.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        listeners.forEach {
            it.onSurfaceSizeChanged(width, height)
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        listeners.forEach {
            it.onTimelineChanged(timeline, reason)
        }
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        listeners.forEach {
            it.onTrackSelectionParametersChanged(parameters)
        }
    }

    override fun onTracksChanged(tracksInfo: Tracks) {
        listeners.forEach {
            it.onTracksChanged(tracksInfo)
        }
    }

    override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
        listeners.forEach {
            it.onVideoSizeChanged(videoSize)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        listeners.forEach {
            it.onVolumeChanged(volume)
        }
    }

}
