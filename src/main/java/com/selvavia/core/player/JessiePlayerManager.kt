package com.selvavia.core.player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import d.c.a.a.b3
import d.c.a.a.c4
import d.c.a.a.e5.d1
import d.c.a.a.v2
import d.c.a.a.x2
import d.c.a.a.z3

class JessiePlayerManager(private val context: Context) : c4.g_2 {

    private var countCatchError: Int = 0
    private val mediaCodec = CustomMediaCodecSelector()
    /**
     * Built once, on the first init or observe call; every later call and every JessiePlayer share
     * this same instance.
     */
    private val player: b3 by lazy {
        val factory = x2(context)
        val mediaSourceFactory = d1.b(PlayerCache.getCacheDataSourceFactory(context))
        factory.t(mediaCodec)
        // 使用自定义设置的 LoadControl
        val loadControl = v2.a()
            .e(
                VIDEO_BUFFER_MIN_MS, VIDEO_BUFFER_MAX_MS, VIDEO_BUFFER_MIN_MS, VIDEO_BUFFER_MIN_MS
            ).f(false).a()
        val player = b3.c_2(context, factory, mediaSourceFactory)
            .G(loadControl).a()
        player.C1(this)
        player
    }

    companion object {
        /**
         * 4000 goes into three of the four e arguments, and VIDEO_BUFFER_MAX_MS goes into the
         * second.
         */
        const val VIDEO_BUFFER_MIN_MS = 4000
        const val VIDEO_BUFFER_MAX_MS = 10000
    }

    fun init(callback: (player: c4) -> Unit) {
        callback.invoke(player)
    }

    fun observe(lifecycleOwner: LifecycleOwner): JessiePlayer {
        return JessiePlayer(player).also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
    }

    override fun onPlayerError(error: z3) {
        val msg = error.message
        var needRetry = false
        // Only these two message texts trigger a retry. A null or blank message never does.
        if (!msg.isNullOrBlank() && (msg.contains("format_supported=NO_EXCEEDS_CAPABILITIES") || msg.contains(
                "MediaCodecVideoRenderer error, index=0, format=Format"
            ))
        ) {
            // Each matching error raises the index by one before stop and prepare, and adds one to
            // countCatchError.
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
