/*
 * Wraps ExoPlayer's PlayerView with hideController made a no-op, so requests to hide the playback
 * controls are ignored.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.PlayerView

import kotlin.jvm.JvmOverloads

class SdgPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {
    override fun hideController() {
    }
}
