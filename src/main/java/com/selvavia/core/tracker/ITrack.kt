/*
 * Events sent by ActivityLifecycleWatcher: activity start and stop, app foreground and background,
 * visibility reports in seconds, and new session ids.
 */
package com.selvavia.core.tracker

import android.app.Activity

interface ITrack {

    fun onAppStarted()

    fun onActivityStarted(activity: Activity)

    fun onAppVisible(interval: Long)

    fun onAppStopped()

    fun onActivityStopped(activity: Activity)

    fun onSessionChanged(sessionId: String)

}
