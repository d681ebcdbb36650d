/*
 * Wraps an Activity as a separate LifecycleOwner that owns four game windows. Every event its
 * registry dispatches is forwarded to each window in a fixed order. It also keeps the global
 * floating/menu status in GameWindowManager and a local LiveData flag in step whenever
 * showFloating or showMenu is called on this proxy.
 */
package com.selvavia.gamespace.activity.lifecycle

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.selvavia.gamespace.config.getKey
import com.selvavia.gamespace.window.GameFloatingWindow
import com.selvavia.gamespace.window.GameWindowManager
import com.selvavia.gamespace.window.GameWindowStatus
import com.selvavia.gamespace.window.MenuWindow
import com.selvavia.gamespace.window.PersonCertWindow
import com.selvavia.gamespace.window.ShanwanProtectWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class GameActivityProxy(
    val activity: Activity,
    layoutInflater: LayoutInflater,
) : LifecycleOwner {

    val uniqueId = activity.getKey()

    val packageName: String = activity.packageName

    /**
     * Must be declared before the init block and the windows, because property initializers run in
     * order and lifecycle returns this field.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Each window gets this proxy while it is still being built, so windows declared below it are
     * not yet set during its constructor.
     */
    val gameFloatingWindow = GameFloatingWindow(this, layoutInflater)

    val menuWindow = MenuWindow(this, layoutInflater)

    val shanwanProtectWindow = ShanwanProtectWindow(this, layoutInflater)

    val personCertWindow = PersonCertWindow(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Read once at construction; later status changes made through GameWindowManager directly, not
     * through this proxy, do not update it.
     */
    private val _gameFloatingWindowShowStatus = MutableLiveData(
        GameWindowManager.gameWindowShowStatus == GameWindowStatus.SHOW_FLOATING
    )

    val gameFloatingWindowShowStatus: LiveData<Boolean> = _gameFloatingWindowShowStatus

    init {
        // Each event reaches the floating window, menu, protect window and cert window in that
        // order.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                gameFloatingWindow.onStateChanged(source, event)
                menuWindow.onStateChanged(source, event)
                shanwanProtectWindow.onStateChanged(source, event)
                personCertWindow.onStateChanged(source, event)
            }
        })
    }

    /**
     * Global status is written first, then the LiveData; assigning value must happen on the main
     * thread.
     */
    fun showFloating() {
        GameWindowManager.gameWindowShowStatus(GameWindowStatus.SHOW_FLOATING)
        _gameFloatingWindowShowStatus.value = true
    }

    fun showMenu() {
        GameWindowManager.gameWindowShowStatus(GameWindowStatus.SHOW_MENU)
        _gameFloatingWindowShowStatus.value = false
    }
}

/**
 * Waits until this proxy's lifecycle is at least CREATED, then waits the delay, then runs the
 * block. For example, 300 runs it 300 ms after CREATED is reached, and 0 skips the delay. The
 * returned Job can cancel the pending block.
 */
fun GameActivityProxy.runOnUiThread(
    delayInMillisecond: Long = 0L,
    block: () -> Unit
): Job {
    return lifecycleScope.launchWhenCreated {
        if (delayInMillisecond > 0L) {
            delay(delayInMillisecond)
        }
        block.invoke()
    }
}
