/*
 * Builds one ExoPlayer per manager on first use, with a custom codec selector, the shared
 * cache-backed progressive source and a fixed buffer policy. It hands that player out directly
 * through init, or wrapped in a lifecycle-registered JessiePlayer through observe. The manager
 * listens to its own player, so codec-capability errors move the selector on and re-prepare
 * playback.
 */
package com.selvavia.core.player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackException

class JessiePlayerManager(private val context: Context) : Player.Listener {

    private var countCatchError: Int = 0
    private val mediaCodec = CustomMediaCodecSelector()
    private val player: ExoPlayer by lazy {
        val factory = DefaultRenderersFactory(context)
        val mediaSourceFactory = ProgressiveMediaSource.Factory(PlayerCache.getCacheDataSourceFactory(context))
        factory.setMediaCodecSelector(mediaCodec)
        // 使用自定义设置的 LoadControl
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                VIDEO_BUFFER_MIN_MS, VIDEO_BUFFER_MAX_MS, VIDEO_BUFFER_MIN_MS, VIDEO_BUFFER_MIN_MS
            ).setPrioritizeTimeOverSizeThresholds(false).build()
        // Buffering starts or resumes after 4000 ms is loaded and stops at 10000 ms. Because time
        // is not prioritized over size, the byte target can stop buffering earlier.
        val player = ExoPlayer.Builder(context, factory, mediaSourceFactory)
            .setLoadControl(loadControl).build()
        player.addListener(this)
        player
    }

    companion object {
        const val VIDEO_BUFFER_MIN_MS = 4000
        const val VIDEO_BUFFER_MAX_MS = 10000
    }

    fun init(callback: (player: Player) -> Unit) {
        callback.invoke(player)
    }

    fun observe(lifecycleOwner: LifecycleOwner): JessiePlayer {
        // Each call creates a new JessiePlayer, but all of them wrap the same shared player
        // instance.
        return JessiePlayer(player).also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val msg = error.message
        var needRetry = false
        if (!msg.isNullOrBlank() && (msg.contains("format_supported=NO_EXCEEDS_CAPABILITIES") || msg.contains(
                "MediaCodecVideoRenderer error, index=0, format=Format"
            ))
        ) {
            // On either matching error message, the next selector index is used and stop then
            // prepare retries the current media. countCatchError counts these retries.
            mediaCodec.index += 1
            player.stop()
            player.prepare()
            needRetry = true
        }
        if (needRetry) {
            countCatchError++
        }
    }

}
