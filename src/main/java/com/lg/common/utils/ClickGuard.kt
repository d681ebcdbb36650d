package com.lg.common.utils

import android.os.SystemClock

/**
 * Tells a repeated click within an interval apart from a real one, per key.
 */
object ClickGuard {

    private const val DEFAULT_KEY = -1
    private const val DEFAULT_INTERVAL = 500L

    private val lastClickTimes = HashMap<Int, Long>()

    /** True when the same key fired less than interval ms ago; otherwise records this click. */
    @JvmStatic
    @JvmOverloads
    fun isFastClick(key: Int = DEFAULT_KEY, interval: Long = DEFAULT_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        if (last != null && now - last in 0 until interval) {
            return true
        }
        lastClickTimes[key] = now
        return false
    }

    /** True when the action must be skipped as a repeat. */
    @JvmStatic
    fun guard(): Boolean = isFastClick()
}
