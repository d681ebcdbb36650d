package com.selvavia.shell.floatwindow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.selvavia.core.extension.floatingWindow
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.service.FloatingWindowService
import com.selvavia.shell.data.Game
import com.selvavia.shell.dialog.DialogOverlayPermissionFragment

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
        val activity = GlobalActivityLifecycleObserver.getTopActivity()?.get() as? FragmentActivity
        if (!game.floatingWindow.active || activity == null) {
            callback(false)
            return
        }
        if (XXPermissions.isGranted(activity, Permission.SYSTEM_ALERT_WINDOW)) {
            handlePermissionResult(callback, true)
            return
        }
        // The dialog posts a result under the game id when the user agrees to grant the overlay
        // permission.
        activity.supportFragmentManager.setFragmentResultListener(game.id, activity) { _, _ ->
            XXPermissions.with(activity)
                .permission(Permission.SYSTEM_ALERT_WINDOW)
                .request(FloatingWindowPermissionCallback(this, callback))
        }
        DialogOverlayPermissionFragment().apply {
            arguments = Bundle().apply {
                putString(DialogOverlayPermissionFragment.BUNDLE_KEY_GAME_ID, game.id)
                putString(DialogOverlayPermissionFragment.BUNDLE_KEY_GAME_NAME, game.fullName)
            }
        }.show(activity.supportFragmentManager, DialogOverlayPermissionFragment::class.java.simpleName)
    }

    fun handlePermissionResult(callback: (Boolean) -> Unit, allGranted: Boolean) {
        if (allGranted) {
            FloatingWindowService.startService(game.id, game.fullName, game.floatingWindow.moduleTypeCount)
        }
        callback(allGranted)
    }
}
