/*
 * Requests and abandons media audio focus through AudioManagerCompat, using one lazily built focus
 * request for music playback. requestFocus sets a flag before asking, and releaseFocus abandons
 * focus only when that flag is set.
 */
package com.selvavia.core.player

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

class AudioFocusHelper(
    val context: Context,
) : AudioManager.OnAudioFocusChangeListener {

    /**
     * Set by requestFocus and read by releaseFocus, so abandoning is skipped when no request was
     * made.
     */
    var hasRequestFocus = false

    val mAudioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    val mAudioAttributes: AudioAttributesCompat by lazy {
        AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .build()
    }

    /**
     * Built once and reused, so the abandon call receives the same request object as the request
     * call.
     */
    val mFocusRequest: AudioFocusRequestCompat by lazy {
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(mAudioAttributes)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener {

            }
            .build()
    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

    fun releaseFocus() {
        if (hasRequestFocus) {
            AudioManagerCompat.abandonAudioFocusRequest(mAudioManager, mFocusRequest)
        }
    }

    fun requestFocus() {
        // Set before the call, so it stays true even when focus is not granted.
        hasRequestFocus = true
        val status = AudioManagerCompat.requestAudioFocus(mAudioManager, mFocusRequest)
        onAudioFocusChange(status)
    }


}
