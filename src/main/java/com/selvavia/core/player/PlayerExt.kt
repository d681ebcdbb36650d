package com.selvavia.core.player

import d.c.a.a.c4

/**
 * Returns h2 / 1000, so 2500 gives 2.5. Returns -1 unless h2 < h1 and h1 > 0.
 */
fun c4.getCurrentTimestamp(): Float {
    return if (h2() < h1() && h1() > 0L) {
        h2().toFloat() / 1000
    } else {
        -1F
    }
}

/**
 * Returns h2 / h1, so 500 of 2000 gives 0.25. Returns 0 otherwise.
 */
fun c4.getProgressPercentage(): Float {
    return if (h2() < h1() && h1() > 0L) {
        h2().toFloat() / h1()
    } else {
        0F
    }
}

fun c4.getProgress(): Float {
    return getProgressPercentage() / 100
}
