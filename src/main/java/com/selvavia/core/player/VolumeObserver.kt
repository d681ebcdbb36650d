/*
 * Reports the music stream's volume to a listener as a 0–1 fraction, but only when a content
 * change actually moved that volume. Each onChange compares against the last read level stored in
 * previousVolume, so repeated notifications with an unchanged level are ignored.
 */
package com.selvavia.core.player

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(
    context: Context, handler: Handler?,
    var listener: VolumeChangeListener
) : ContentObserver(handler) {
    private val audio: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var previousVolume: Int = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only the sign of the difference matters here, e.g. previous 7 and current 7 gives 0 and
        // no callback; current 5 of max 15 reports 0.333.
        val delta = previousVolume - currentVolume
        previousVolume = currentVolume
        if (delta != 0) {
            listener.onChangeVolume(currentVolume / maxVolume.toFloat())
        }
    }
}
