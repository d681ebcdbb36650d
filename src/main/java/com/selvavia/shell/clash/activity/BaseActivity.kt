/*
 * Runs each accelerator screen's main() as a coroutine in the activity's main scope, from onCreate
 * until onDestroy cancels it. Lifecycle callbacks and the clash core's broadcasts push Events into
 * an unbounded channel that main() can read. The broadcast receiver is registered only between
 * onStart and onStop. startActivityForResult lets main() suspend until another activity's result
 * arrives.
 */
package com.selvavia.shell.clash.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.github.kr328.clash.core.Clash
import com.selvavia.shell.clash.design.Design
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base of the accelerator screens: runs main() in the activity's scope, shows a Design, and turns
 * the activity's start/stop and the clash core's start/stop broadcasts into events.
 */
abstract class BaseActivity<D : Design<*>> : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * This class itself sends only ActivityStart, ActivityStop, ClashStart and ClashStop.
     */
    enum class Event {
        ServiceRecreated, ActivityStart, ActivityStop, ClashStop, ClashStart, ProfileLoaded, ProfileChanged
    }

    /**
     * Unbounded, so trySend from main-thread callbacks never waits or drops events while main() is
     * busy; events queue until read.
     */
    protected val events = Channel<Event>(Channel.UNLIMITED)

    /**
     * Reads the core on each access, so the value is current even between broadcasts.
     */
    val clashRunning: Boolean
        get() = Clash.running

    /**
     * Null until setContentDesign is called; only this class can set it.
     */
    var design: D? = null
        private set

    private val clashReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter registered in onStart admits only these two actions.
            when (intent.action) {
                Clash.ACTION_STARTED -> events.trySend(Event.ClashStart)
                Clash.ACTION_STOPPED -> events.trySend(Event.ClashStop)
            }
        }
    }

    /**
     * Launched once in onCreate and cancelled with the scope in onDestroy, so it can stop at any
     * suspension point.
     */
    protected abstract suspend fun main()

    fun setContentDesign(design: D) {
        this.design = design
        setContentView(design.root)
    }

    /**
     * Launches input through contract and suspends until its result arrives.
     */
    suspend fun <I, O> startActivityForResult(contract: ActivityResultContract<I, O>, input: I): O =
        suspendCancellableCoroutine { cont ->
            var launcher: androidx.activity.result.ActivityResultLauncher<I>? = null
            // A fresh random key per call lets several requests be pending at once, and
            // unregistering in the callback frees the entry once its result has arrived.
            launcher = activityResultRegistry.register(UUID.randomUUID().toString(), contract) {
                launcher?.unregister()
                cont.resume(it)
            }
            // launcher is already assigned here, so the callback's unregister finds it.
            launcher.launch(input)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch { main() }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(Clash.ACTION_STARTED)
            addAction(Clash.ACTION_STOPPED)
        }
        // Not exported, so other apps cannot deliver broadcasts to this receiver.
        ContextCompat.registerReceiver(this, clashReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        events.trySend(Event.ActivityStart)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // would throw.
        unregisterReceiver(clashReceiver)
        events.trySend(Event.ActivityStop)
    }

    override fun onDestroy() {
        // Cancels the scope first, so main() and its children stop before the activity is torn
        // down.
        cancel()
        super.onDestroy()
    }
}
