/*
 * Ties the app's service binding and broadcast registration to whether the app is visible. launch
 * feeds visibility changes from the activity observer into a channel, then starts run on the IO
 * dispatcher. run first checks the package against a stored update time. It then loops forever,
 * binding and registering on true and unbinding and unregistering on false.
 */
package com.selvavia.core.clash.remote

import android.content.Context
import com.github.kr328.clash.common.Global
import com.selvavia.core.clash.store.AppStore
import com.selvavia.core.clash.util.ApplicationObserver
import com.selvavia.core.clash.util.verifyApk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object Remote {
    val broadcasts = Broadcasts(Global.application)
    /**
     * When the service reports it has stopped, every created activity is finished.
     */
    val service = Service(Global.application, onStopped = {
        for (activity in ApplicationObserver.createdActivities)
            activity.finish()
    })

    /**
     * Conflated, so only the latest visibility is kept and rapid toggles collapse to the final
     * state.
     */
    private val visible = Channel<Boolean>(Channel.CONFLATED)

    private fun getLastUpdated(context: Context): Long {
        return context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    }

    private suspend fun run() {
        val store = AppStore(Global.application)

        val updated = getLastUpdated(Global.application)

        // The APK is verified only when its update time differs from the stored one. A failed
        // check finishes activities and leaves the stored time unchanged, so the check repeats on
        // the next launch.
        if (store.updatedAt != updated) {
            if (!Global.application.verifyApk()) {
                for (visible in ApplicationObserver.createdActivities) {
                    visible.finish()
                }
            } else {
                store.updatedAt = updated
            }
        }

        while (true) {
            when (visible.receive()) {
                true -> {
                    service.bind()
                    broadcasts.register()
                }
                false -> {
                    service.unbind()
                    broadcasts.unregister()
                }
            }
        }
    }

    fun launch() {
        ApplicationObserver.attach(Global.application)
        ApplicationObserver.onVisibleChanged {
            visible.trySend(it)
        }

        Global.launch(Dispatchers.IO) {
            run()
        }
    }
}
