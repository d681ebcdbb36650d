package com.selvavia.core.player

import com.google.android.exoplayer2.Player

/**
 * Returns currentPosition / 1000, so 2500 gives 2.5. Returns -1 unless currentPosition < contentDuration and contentDuration > 0.
 */
fun Player.getCurrentTimestamp(): Float {
    return if (currentPosition < contentDuration && contentDuration > 0L) {
        currentPosition.toFloat() / 1000
    } else {
        -1F
    }
}

/**
 * Returns currentPosition / contentDuration, so 500 of 2000 gives 0.25. Returns 0 otherwise.
 */
fun Player.getProgressPercentage(): Float {
    return if (currentPosition < contentDuration && contentDuration > 0L) {
        currentPosition.toFloat() / contentDuration
    } else {
        0F
    }
}

fun Player.getProgress(): Float {
    return getProgressPercentage() / 100
}
