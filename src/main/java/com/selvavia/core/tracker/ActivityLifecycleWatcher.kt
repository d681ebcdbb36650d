/*
 * Works out whether the app is in the foreground by counting started activities, and forwards
 * lifecycle and visibility events to an ITrack. The first start after zero visible activities
 * marks the app visible, and may begin a new session. The last stop records the time and resets
 * the report interval. A timer thread ticks every 5 s and, while the app is visible, calls
 * onAppVisible at doubling intervals. The atomics are shared between the main-thread callbacks and
 * that timer thread.
 */
package com.selvavia.core.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.Timer

class ActivityLifecycleWatcher(private val mTrack: ITrack) : Application.ActivityLifecycleCallbacks {

    private var mVisibleActivityCount: Int = 0
    private var mWatchVisibleCount: Int = 0

    private val mLastVisibleTime by lazy { AtomicLong(0) }
    private val mIsVisible by lazy { AtomicBoolean(false) }
    private val mWatchInterval by lazy { AtomicLong(MIN_WATCH_VISIBLE_INTERVAL) }

    init {
        // The timer is not a daemon and starts at construction; its first run is after 5 s, then
        // every 5 s.
        val timer = Timer(FIXED_RATE_TIMER_NAME, false)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (mIsVisible.get()) {
                    // The tick counter counts 5 s steps toward the current interval. With 10000 ms
                    // it reaches the interval on the second tick after the last report: 2 × 5000 =
                    // 10000.
                    val isExpectVisibleTime =
                        (++ mWatchVisibleCount * MIN_WATCH_VISIBLE_INTERVAL) == mWatchInterval.get()
                    val isMin = mWatchInterval.get() == MIN_WATCH_VISIBLE_INTERVAL
                    val isMax = (mWatchInterval.get() == MAX_WATCH_VISIBLE_INTERVAL)
                    // isMin makes the first tick after each reset report at once. The reported
                    // seconds then run 5, 10, 20, 40, 80, 160, 320, and stay at 320 because isMax
                    // stops the doubling.
                    if (isExpectVisibleTime || isMin) {
                        mWatchVisibleCount = 0
                        mTrack.onAppVisible(mWatchInterval.get() / 1000)
                        if (!isMax) {
                            mWatchInterval.set(mWatchInterval.get() * 2)
                        }
                    }
                }
            }
        }, MIN_WATCH_VISIBLE_INTERVAL, MIN_WATCH_VISIBLE_INTERVAL)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        mTrack.onActivityStarted(activity)
        // Checks the count before incrementing, so only the transition from no started activities
        // triggers the block.
        if (mVisibleActivityCount ++ == 0) {
            // Times are in seconds. A new session id is issued on the first start, or when the app
            // was in the background longer than 30 s.
            if (mLastVisibleTime.get() == 0L || (
                        mLastVisibleTime.get() + SESSION_ALIVE_INTERVAL <
                                System.currentTimeMillis() / 1000)) {
                mTrack.onSessionChanged(UUID.randomUUID().toString())
            }
            mIsVisible.set(true)
            mTrack.onAppStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        mTrack.onActivityStopped(activity)
        // Reaching zero means the last started activity stopped, so the app is treated as
        // backgrounded.
        if (-- mVisibleActivityCount == 0) {
            mIsVisible.set(false)
            mLastVisibleTime.set(System.currentTimeMillis() / 1000)
            // Resetting the interval means the next visible period reports again from 5 s.
            mWatchInterval.set(MIN_WATCH_VISIBLE_INTERVAL)
            mTrack.onAppStopped()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {
        /**
         * Seconds, compared with mLastVisibleTime.
         */
        private const val SESSION_ALIVE_INTERVAL = 30L
        /**
         * Milliseconds; this is both the timer period and the starting report interval.
         */
        private const val MIN_WATCH_VISIBLE_INTERVAL = 5000L
        private const val MAX_WATCH_VISIBLE_INTERVAL = 320000L
        private const val FIXED_RATE_TIMER_NAME = "APP_TRACKER_TIMER"
    }

}
