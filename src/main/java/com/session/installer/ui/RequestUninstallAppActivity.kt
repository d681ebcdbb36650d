/*
 * Opens the system uninstall dialog for one package and reports the outcome through
 * SessionPackageInstaller. show passes the package name as an extra. onCreate reads it, launches
 * ACTION_DELETE when some activity handles it, and posts the uninstalling notice. The first
 * onResume registers a package-removal receiver, which records success and finishes when that
 * package goes away. On later resumes, such as returning from the dialog, a delayed check reports
 * failure if no success has been recorded by then. onDestroy unregisters the receiver if it was
 * registered.
 */
package com.session.installer.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.session.installer.SessionPackageInstaller

internal class RequestUninstallAppActivity : Activity() {
    companion object {
        const val UNINSTALL_ABORT = -1
        const val UNINSTALL_SUCCESS = 0
        const val UNINSTALL_FAILED = -2
        private const val KEY_APP_PACKAGE_NAME = "package_name"
        //打开卸载指定应用的页面
        fun show(context: Context, packageName: String) {
            val intent = Intent().apply {
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            intent.setClass(context, RequestUninstallAppActivity::class.java)
            intent.putExtra(KEY_APP_PACKAGE_NAME, packageName)
            context.startActivity(intent)
        }
    }

    var mPackageName: String = ""
    /**
     * Starts as UNINSTALL_ABORT (-1), and the receiver is the only place that sets it to
     * UNINSTALL_SUCCESS, which the delayed check in onResume relies on.
     */
    var mStatusUnInstall: Int = -1
    val handler = Handler(Looper.getMainLooper())

    private var mIsRegisterBroadcast : Boolean = false
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }

            when (intent.action) {
                Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_FULLY_REMOVED -> {
                    // REMOVED and FULLY_REMOVED can both arrive for one uninstall; this check
                    // reports success once, and only for this package's removal.
                    if (intent.data?.schemeSpecificPart == mPackageName &&
                        mStatusUnInstall != UNINSTALL_SUCCESS && !isFinishing) {
                        mStatusUnInstall = UNINSTALL_SUCCESS
                        SessionPackageInstaller.postInstallSuccess(mPackageName)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestUnInstallPackage()
    }


    private fun requestUnInstallPackage() {
        val intent = intent
        // A missing extra leaves an empty name, so the URI becomes "package:" and no removal
        // broadcast will match it.
        mPackageName = intent.getStringExtra(KEY_APP_PACKAGE_NAME) ?: ""
        val installer = Intent()
        installer.action = Intent.ACTION_DELETE
        installer.addCategory(Intent.CATEGORY_DEFAULT)
        val packageUri: Uri = Uri.parse("package:${mPackageName}")
        installer.data = packageUri
        // Checking resolveActivity avoids ActivityNotFoundException when nothing handles
        // ACTION_DELETE, but postUnInstalling is still posted either way.
        if (installer.resolveActivity(packageManager) != null) {
            startActivity(installer)
        }
        SessionPackageInstaller.postUnInstalling(mPackageName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws for a receiver that was never registered, so the flag guards
        // the call.
        if (mIsRegisterBroadcast) {
            unregisterReceiver(mReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes straight after onCreate, so the receiver is in place before the
        // uninstall dialog can finish.
        if (!mIsRegisterBroadcast) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            intentFilter.addDataScheme("package")
            registerReceiver(mReceiver, intentFilter)
            mIsRegisterBroadcast = true
        } else {
            // The 800 ms wait lets a removal broadcast arrive first. For example, if it lands
            // after 300 ms, the status is already SUCCESS and this check does nothing.
            handler.postDelayed({
                if (mStatusUnInstall == UNINSTALL_ABORT) {
                    SessionPackageInstaller.postUnInstallFailed(mPackageName, "卸载中断了")
                    finish()
                }
            }, 800)
        }
    }
}
