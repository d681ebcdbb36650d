/*
 * Asks the user to let this app install packages from unknown sources, then reports the decision
 * through callbacks. A caller uses a companion show method. If installs are already allowed, the
 * success callback runs at once. Otherwise the callbacks are stored in static fields and this
 * activity is started, and it opens the system settings screen for a result. When that screen
 * returns, onActivityResult checks the permission again, invokes the stored success or failed
 * callback and finishes. Because the callbacks are process-wide statics, a later show call
 * replaces the pending success callback.
 */
package com.session.installer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/**
 * 申请允许安装未知应用来源的授权管理Activity
 */
internal class RequestUnKnownSourcePermissionActivity : Activity() {
    companion object {
        var mSuccessCallback: (() -> Unit)? = null
        var mFailedCallback: (() -> Unit)? = null

        //请求安装未知应用来源的标识
        const val INSTALL_PERMISSION_CODE = 100

        //判断是否需要检测并申请允许安装未知应用来源的权限
        private fun canRequestPackageInstalls(context: Context): Boolean {
            // Below Android O there is no per-app grant for unknown sources, so installs count as
            // allowed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.packageManager.canRequestPackageInstalls()
            } else true
        }


        //申请允许安装未知应用来源的权限
        fun show(context: Context, callback: () -> Unit) {
            if (canRequestPackageInstalls(context)) callback() else {
                mSuccessCallback = callback
                val intent = Intent().apply {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
                intent.setClass(context, RequestUnKnownSourcePermissionActivity::class.java)
                context.startActivity(intent)
            }
        }

        //申请允许安装未知应用来源的权限
        fun show(context: Context, success: () -> Unit, failed: () -> Unit) {
            if (canRequestPackageInstalls(context)) success() else {
                mSuccessCallback = success
                mFailedCallback = failed
                val intent = Intent().apply {
                    if (context !is Activity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
                intent.setClass(context, RequestUnKnownSourcePermissionActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INSTALL_PERMISSION_CODE) {
            // The decision is read back from the PackageManager and resultCode is ignored, so only
            // the permission's actual state picks the callback.
            if (canRequestPackageInstalls(this)) {
                //允许
                mSuccessCallback?.invoke()
            } else {
                //拒绝
                mFailedCallback?.invoke() //回调
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null only on first creation, so a recreated activity does not open the
        // settings screen a second time.
        if (savedInstanceState == null) {
            toInstallPermissionSetting(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callbacks so they keep no caller alive after this screen is gone,
        // but keeps them across a configuration change so the recreated screen can report.
        if (!isChangingConfigurations) {
            mSuccessCallback = null
            mFailedCallback = null
        }
    }

    fun toInstallPermissionSetting(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The "package:<this app>" URI makes the settings screen show this app's own toggle.
            val packageUri: Uri = Uri.fromParts("package", activity.packageName, null)
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
            // The result returns to onActivityResult with INSTALL_PERMISSION_CODE.
            activity.startActivityForResult(intent, INSTALL_PERMISSION_CODE)
        }
    }
}
