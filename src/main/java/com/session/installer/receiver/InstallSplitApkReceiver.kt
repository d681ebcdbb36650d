/*
 * Handles the broadcasts sent back by the package installer, plus package added or replaced
 * broadcasts, and reports each outcome to SessionPackageInstaller under the id held in mId. A
 * pending user action starts the system confirmation screen through
 * DebounceRequestInstallPermissionActivity. Any other non-success status is turned into a readable
 * error: parseError reads the legacy status code and message, and getAndroidPmError matches them
 * against PackageInstallError.
 */
package com.session.installer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.session.installer.SessionPackageInstaller
import com.session.installer.model.PackageInstallError
import com.session.installer.ui.DebounceRequestInstallPermissionActivity

class InstallSplitApkReceiver : BroadcastReceiver() {
    /**
     * Comes from the "Key_Id" extra, or is empty when that extra is missing. It is overwritten on
     * every broadcast, and for package broadcasts it is replaced by the id looked up from the
     * package name.
     */
    var mId: String = ""
    /**
     * Returns the localized description of the matched error, or "unknown" when the intent is null
     * or nothing other than UNKNOWN matches.
     */
    private fun parseError(context: Context, intent: Intent?): String {
        if (intent != null) {
            val status =
                intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)

            val otherPackageName = intent
                    .getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME)
            val errorString = intent
                    .getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
            // A missing legacy extra falls back to UNKNOWN's own code, so it cannot match a
            // specific error by code.
            val defLegacyStatus = PackageInstallError.UNKNOWN
                    .getLegacyErrorCode()
            // legacy install status extra
            val legacyStatus = intent.getIntExtra(
                "android.content.pm.extra.LEGACY_STATUS",
                defLegacyStatus
            )
            val error = getAndroidPmError(legacyStatus, errorString)

            if (error != PackageInstallError.UNKNOWN) {
                return error.getDescription(context)
            }
        }
        return "unknown"
    }

    /**
     * This method will try to guess the error type
     *
     * @param installResult
     * a legacy error code
     * @param errorString
     * a optional error message
     * @return the error
     */
    private fun getAndroidPmError(
        installResult: Int,
        errorString: String?
    ): PackageInstallError {
        // Constants are checked in declaration order, first by code and then by message prefix, so
        // the first constant that matches either way wins. A prefix match on an earlier constant
        // beats a code match on a later one.
        for (error in PackageInstallError.values()) {
            if (error.getLegacyErrorCode() == installResult) return error

            // With a null message, only codes are compared.
            errorString?.let {
                if (errorString.startsWith(error.getError())) return error
            }
        }
        return PackageInstallError.UNKNOWN
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (context == null || intent == null) return
        mId = intent.getStringExtra("Key_Id")?:""
        val str = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        val sessionId = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1)
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999)
        // If the confirmation intent is missing or is not an Intent, nothing is started and
        // nothing is posted.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            val confirmIntent = intent.extras?.get(Intent.EXTRA_INTENT) as? Intent
            confirmIntent?.let {
                DebounceRequestInstallPermissionActivity.show(context, it, mId, sessionId)
            }
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            val error = parseError(context, intent)
            SessionPackageInstaller.postInstallFailed(mId, error)
        } else {
            SessionPackageInstaller.postInstallSuccess(mId)
        }

        when(intent.action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED -> {
                // Package broadcasts carry data such as "package:com.example.app", and the text
                // after the first colon gives "com.example.app". Without a colon, indexOf returns
                // -1 and the whole string is kept.
                val packageName = intent.dataString?.let {
                    val start = it.indexOf(":")
                    it.substring(start + 1)
                }

                packageName?.let {
                    mId = SessionPackageInstaller.getIdByPackageName(it)
                    SessionPackageInstaller.postInstallSuccess(mId)
                }
            }
        }
    }

    companion object {
        const val ACTION = "action.com.session.installer"
    }
}
