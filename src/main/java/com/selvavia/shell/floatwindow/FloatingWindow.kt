/*
 * Decides whether a game's helper window can start. With no active window setting or no top
 * FragmentActivity it answers false at once, and with overlay permission already granted it starts
 * the window service. Otherwise it shows a permission dialog and waits. Agreeing opens the system
 * overlay settings, and the answer then comes from a re-check on return or is false.
 */
package com.selvavia.shell.floatwindow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.selvavia.core.extension.floatingWindow
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.service.FloatingWindowService
import com.selvavia.shell.data.Game
import com.selvavia.shell.dialog.DialogOverlayPermissionFragment
import com.selvavia.shell.main.CommonActivity

/**
 * The web helper window shown over a normally installed game. check runs the launch callback
 * with true when the window service was started for the game.
 */
class FloatingWindow(private val game: Game) {

    enum class WebWindowType {
        FIRST_PAGE,
        SECOND_PAGE
    }

    fun check(callback: (Boolean) -> Unit) {
        // The top activity must be a FragmentActivity to host the dialog and the result listener;
        // any other activity counts as absent.
        val activity = GlobalActivityLifecycleObserver.getTopActivity()?.get() as? FragmentActivity
        if (!game.floatingWindow.active || activity == null) {
            callback(false)
            return
        }
        if (Settings.canDrawOverlays(activity)) {
            handlePermissionResult(callback, true)
            return
        }
        // The dialog posts a result under the game id when the user agrees to grant the overlay
        // permission.
        var agreed = false
        // Keyed by game id, the same id the dialog is given, and bound to the activity's lifecycle
        // so the listener goes away with the activity.
        activity.supportFragmentManager.setFragmentResultListener(game.id, activity) { _, _ ->
            agreed = true
            // Opens the overlay settings page for this app's own package.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            if (activity is CommonActivity) {
                // Only CommonActivity can report back here, so the permission is checked again
                // once the settings screen returns.
                activity.openActivityForResult(intent) {
                    handlePermissionResult(callback, Settings.canDrawOverlays(activity))
                }
            } else {
                // Here the outcome cannot be observed, so the launch goes on without the window.
                activity.startActivity(intent)
                callback(false)
            }
        }
        DialogOverlayPermissionFragment().apply {
            arguments = Bundle().apply {
                putString(DialogOverlayPermissionFragment.BUNDLE_KEY_GAME_ID, game.id)
                putString(DialogOverlayPermissionFragment.BUNDLE_KEY_GAME_NAME, game.fullName)
            }
            // Closed without agreeing: the launch goes on without the window.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && !agreed && !activity.isChangingConfigurations) callback(false)
            })
        }.show(activity.supportFragmentManager, DialogOverlayPermissionFragment::class.java.simpleName)
    }

    /**
     * Starts the service only when permission is granted, then passes the same value on, so a true
     * callback means the service start was requested.
     */
    fun handlePermissionResult(callback: (Boolean) -> Unit, allGranted: Boolean) {
        if (allGranted) {
            FloatingWindowService.startService(game.id, game.fullName, game.floatingWindow.moduleTypeCount)
        }
        callback(allGranted)
    }
}
