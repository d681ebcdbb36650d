/*
 * Wraps ExoPlayer's StyledPlayerView so each call to hideController shows the controls instead,
 * keeping them on screen.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.StyledPlayerView

import kotlin.jvm.JvmOverloads

class SdgStylePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StyledPlayerView(context, attrs) {
    override fun hideController() {
        showController()
    }
}
