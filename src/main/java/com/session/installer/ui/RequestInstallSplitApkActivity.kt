/*
 * Turns PackageInstaller status intents into reports to SessionPackageInstaller for one install
 * id. The first onResume registers a package broadcast receiver and handles the launching intent,
 * and later status intents arrive through onNewIntent. A pending-user-action status starts the
 * given confirmation intent and remembers the target package. Success comes from either a success
 * status or an added or replaced broadcast for that package, and any other status is mapped to
 * text through PackageInstallError. mStatusInstall leaves INSTALL_ABORT at the first result, which
 * stops success from being reported twice and blocks a failure report after success.
 */
package com.session.installer.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.session.installer.SessionPackageInstaller
import com.session.installer.model.PackageInstallError

internal class RequestInstallSplitApkActivity : Activity() {
    companion object {
        const val KEY_ID = "Key_Id"

        /**
         * INSTALL_ABORT means no result has been reported yet; onResume relies on it to decide
         * whether to abandon the session.
         */
        const val INSTALL_ABORT = -1
        const val INSTALL_FAILED = -2
        const val INSTALL_SUCCESS = 0

        /**
         * Extra key that parseError reads for the numeric legacy install status.
         */
        const val ANDROID_PM_EXTRA_LEGACY_STATUS = "android.content.pm.extra.LEGACY_STATUS"
    }

    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance only records its id and finishes without handling any status.
        if(savedInstanceState != null) {
            mId = intent.getStringExtra(KEY_ID) ?: ""
            this.finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        if(intent != null) {
            reactInstallAction(this, intent!!)
        }
    }

    val mReceiver = PackageResultReceiver()
    var isRegisterBroadcast: Boolean = false

    var mStatusInstall = INSTALL_ABORT
    private var mId: String = ""
    var mSessionId: Int = -1
    private var mPackageName: String? = null

    override fun onResume() {
        super.onResume()
        // The first resume registers the receiver and processes the launch intent. A later resume
        // with no result yet and a known session abandons and closes that session, swallowing any
        // error, and then finishes.
        if(!isRegisterBroadcast) {
            registerBroadcast()
            reactInstallAction(this, intent)
        } else if(mStatusInstall == INSTALL_ABORT && mSessionId != -1) {
            try {
                packageManager.packageInstaller.openSession(mSessionId)?.run {
                    abandon()
                    close()
                }
            } catch (e: Exception) {
            }
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registerBroadcast ran, since unregistering a receiver that was
        // never registered throws.
        if(isRegisterBroadcast) {
            unregisterReceiver(mReceiver)
        }
    }

    fun registerBroadcast() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // With the package scheme, each broadcast carries a package URI whose scheme-specific
            // part is the package name, which the receiver compares.
            addDataScheme("package")
        }
        registerReceiver(mReceiver, filter)
        isRegisterBroadcast = true
    }
    
    private fun reactInstallAction(context: Context, intent: Intent) {
        // Every call overwrites mId and mSessionId from the given intent; without a session extra,
        // mSessionId becomes -1, which stops onResume from abandoning a session.
        mId = intent.getStringExtra(KEY_ID) ?: ""
        val statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        mSessionId = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1)
        // A missing status extra yields -999, which matches neither case and is reported as a
        // failure.
        when(val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999)) {
            PackageInstaller.STATUS_SUCCESS -> {
                if (mStatusInstall != INSTALL_SUCCESS && !this.isFinishing) {
                    mStatusInstall = INSTALL_SUCCESS
                    SessionPackageInstaller.postInstallSuccess(mId)
                    this.finish()
                }
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                val activity = intent.extras?.get(Intent.EXTRA_INTENT) as? Intent
                // The package name comes from the intent, else from the session's info, else keeps
                // the earlier value, so the receiver can later match the installed package.
                mPackageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
                    ?: packageManager.packageInstaller.getSessionInfo(mSessionId)?.appPackageName
                    ?: mPackageName
                startActivity(activity)
                SessionPackageInstaller.postInstalling(mId)
            }
            else ->  {
                val errorReason = parseError(context, intent)
                // Checked before the state changes, so a failure arriving after success or while
                // finishing reports nothing.
                if (mStatusInstall != INSTALL_SUCCESS && !this.isFinishing) {
                    mStatusInstall = INSTALL_FAILED
                    SessionPackageInstaller.postUnInstallFailed(mId, errorReason)
                    this.finish()
                }
            }
        }
    }

    /**
     * An added or replaced package counts as success for this session only when it is the session's package.
     */
    inner class PackageResultReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (context == null || intent == null) return
            when (intent.action) {
                Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED -> {
                    // While mPackageName is null, no broadcast matches, so success can then come
                    // only from a status intent; the same guards as the status path limit the
                    // report to one.
                    if (mPackageName != null && intent.data?.schemeSpecificPart == mPackageName &&
                        mStatusInstall != INSTALL_SUCCESS && !this@RequestInstallSplitApkActivity.isFinishing) {
                        mStatusInstall = INSTALL_SUCCESS
                        SessionPackageInstaller.postInstallSuccess(mId)
                        this@RequestInstallSplitApkActivity.finish()
                    }
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                }
                else -> {
                }
            }
        }
    }

    fun parseError(context: Context, intent: Intent?): String {
        intent?.run {
            val status = getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
            val otherPackageName = getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME)
            val statusMessage = getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
            // When the legacy extra is absent, UNKNOWN's own code is passed in.
            val error = getAndroidPmError(intent.getIntExtra(ANDROID_PM_EXTRA_LEGACY_STATUS, PackageInstallError.UNKNOWN.legacyErrorCode), statusMessage)

            // An UNKNOWN or null result falls through to the literal "unknown", as does a null
            // intent.
            if(error != PackageInstallError.UNKNOWN && error != null) {
                return error.getDescription(context)
            }
        }
        return "unknown"
    }

    // Matches by legacy error code, or by the status message starting with the error's prefix
    fun getAndroidPmError(legacyStatus: Int, statusMessage: String?): PackageInstallError? {
        // Entries are tried in declaration order, and each is tested by code and then by prefix,
        // so an earlier entry matching by prefix wins over a later one matching by code. With
        // UNKNOWN's code passed in, the loop returns UNKNOWN on reaching that entry unless an
        // earlier entry matched.
        for (error in PackageInstallError.values()) {
            if (error.legacyErrorCode == legacyStatus) {
                return error
            }
            if (statusMessage != null) {
                if (statusMessage.startsWith(error.error)) {
                    return error
                }
            }
        }
        return PackageInstallError.UNKNOWN
    }
}
