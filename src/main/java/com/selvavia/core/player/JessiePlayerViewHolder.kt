/*
 * Contract for holders exposing an optional StyledPlayerView and playing-state changes.
 */
package com.selvavia.core.player

import com.google.android.exoplayer2.ui.StyledPlayerView

interface JessiePlayerViewHolder {
    fun onPlayingIsChange(isPlaying: Boolean)
    fun getPlayerView(): StyledPlayerView?
}
