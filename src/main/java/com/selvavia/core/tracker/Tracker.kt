/*
 * ITrack implementation that registers an ActivityLifecycleWatcher on construction and keeps only
 * the latest session id. launchId is a random UUID created on first read and fixed for the life of
 * this instance.
 */
package com.selvavia.core.tracker

import android.app.Activity
import android.app.Application
import java.util.UUID

class Tracker constructor(val application: Application) : ITrack {

    private val mLaunchId by lazy { UUID.randomUUID().toString() }
    /**
     * Empty until the watcher's first onSessionChanged, which comes when the first activity
     * starts.
     */
    var sessionId: String = ""
        private set
    val launchId: String
        get() = mLaunchId

    private var mVisibleActivityCount: Int = 0

    init {
        // Each Tracker registers its own watcher, and so its own timer thread.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleWatcher(this))
    }

    override fun onAppStarted() {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onAppVisible(interval: Long) {

    }

    override fun onAppStopped() {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onSessionChanged(sessionId: String) {
        this.sessionId = sessionId
    }

}
