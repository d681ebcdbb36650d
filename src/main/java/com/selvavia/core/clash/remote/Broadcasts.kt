/*
 * register starts listening for the core's start and stop broadcasts, and unregister stops
 * listening; the registered flag makes repeated calls of either do nothing.
 */
package com.selvavia.core.clash.remote

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.github.kr328.clash.core.Clash

/**
 * While registered (the app is visible), follows the clash core's start and stop broadcasts in
 * clashRunning.
 */
class Broadcasts(private val context: Application) {
    var clashRunning = false
        private set

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The started action sets true; the only other action the filter lets through is
            // stopped, which sets false.
            clashRunning = intent.action == Clash.ACTION_STARTED
        }
    }

    fun register() {
        if (registered) return
        registered = true
        // Broadcasts sent while unregistered were missed, so the current state is read first.
        clashRunning = Clash.running
        val filter = IntentFilter().apply {
            addAction(Clash.ACTION_STARTED)
            addAction(Clash.ACTION_STOPPED)
        }
        // The receiver is not exported, so only broadcasts from within the app arrive.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        if (!registered) return
        registered = false
        context.unregisterReceiver(receiver)
    }
}
