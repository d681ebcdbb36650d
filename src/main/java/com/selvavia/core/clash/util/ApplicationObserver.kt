package com.selvavia.core.clash.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.io.File

/**
 * Follows the app's activities: those created and not yet destroyed, and whether any is started
 * (the app is visible). The listener hears each change of visibility.
 */
object ApplicationObserver {
    private val created = mutableSetOf<Activity>()
    private val started = mutableSetOf<Activity>()
    private var visibleChanged: (Boolean) -> Unit = {}

    /** A copy, so it can be walked while activities come and go. */
    val createdActivities: Set<Activity>
        get() = synchronized(this) { created.toSet() }

    fun onVisibleChanged(listener: (Boolean) -> Unit) {
        visibleChanged = listener
    }

    fun attach(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(this@ApplicationObserver) { created.add(activity) }
            }

            override fun onActivityStarted(activity: Activity) {
                if (started.add(activity) && started.size == 1) visibleChanged(true)
            }

            override fun onActivityStopped(activity: Activity) {
                if (started.remove(activity) && started.isEmpty()) visibleChanged(false)
            }

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(this@ApplicationObserver) { created.remove(activity) }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}

/**
 * True when every file of the installed package (base and splits) is in place; a partly removed
 * install gives false.
 */
fun Context.verifyApk(): Boolean {
    val info = applicationInfo
    return (listOfNotNull(info.sourceDir) + info.splitSourceDirs.orEmpty()).all { File(it).exists() }
}
