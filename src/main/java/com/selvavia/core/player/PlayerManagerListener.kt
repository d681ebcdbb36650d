/*
 * Callback contract for loading, status, timeline, error and seek events. A timeline update hides
 * loading by default.
 */
package com.selvavia.core.player

import com.google.android.exoplayer2.PlaybackException

interface PlayerManagerListener {
    fun showLoading()
    fun hideLoading()
    fun onIsPlayingStatusChange(status: PlayerStatus)
    fun onTimeLineUpdate(
        position: Long,
        maxPosition: Long,
    ) {
        hideLoading()
    }
    fun onPlayerError(error: PlaybackException?)

    fun onSeekProcessed() {  }
}
