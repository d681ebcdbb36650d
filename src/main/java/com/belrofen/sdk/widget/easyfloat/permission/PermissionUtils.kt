/*
 * Checks the overlay permission and asks for it by adding a headless Fragment to the activity,
 * which opens the system settings page for this package. When the user comes back, the fragment
 * waits half a second, reports the current state through the stored OnPermissionResult, clears it
 * and removes itself. The listener is one shared field, so only one request can be pending at a
 * time.
 */
package com.belrofen.sdk.widget.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.belrofen.sdk.widget.easyfloat.interfaces.OnPermissionResult

/**
 * The overlay ("draw over other apps") permission: check it, or send the user to its settings page
 * and report back whether it was granted.
 */
@Suppress("DEPRECATION")
object PermissionUtils {

    private const val REQUEST_CODE = 199
    private var onPermissionResult: OnPermissionResult? = null

    /**
     * Below Android M overlays need no runtime grant, so this is true there without asking.
     */
    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        this.onPermissionResult = onPermissionResult
        activity.fragmentManager.beginTransaction()
            .add(PermissionFragment(), PermissionFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    class PermissionFragment : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                REQUEST_CODE
            )
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Results for other request codes are ignored.
            if (requestCode != REQUEST_CODE) return
            // The setting can take a moment to apply after the user comes back.
            Handler(Looper.getMainLooper()).postDelayed({
                // If the fragment has left its activity by the time the delay ends, nothing is
                // reported and the listener stays set.
                val host = activity ?: return@postDelayed
                onPermissionResult?.permissionResult(checkPermission(host))
                onPermissionResult = null
                fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            }, 500)
        }
    }
}
