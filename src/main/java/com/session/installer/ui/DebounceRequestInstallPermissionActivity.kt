/*
 * Runs a request Intent supplied through show() for result and watches whether this app may
 * install packages, then decides whether the install ids queued in the shared companion list must
 * all be failed. Each resume or activity result appends the current canRequestPackageInstalls
 * state to a deque capped at two entries. onResume picks its branch by how many entries exist:
 * none records a baseline, one compares the baseline with the new state, and two or more runs
 * doAtFinal and finishes. checkIsClickInstall sets isClickCancel, which doAtFinal later reads.
 */
package com.session.installer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.lg.common.widget.easyfloat.permission.rom.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.session.installer.SessionPackageInstaller
import java.util.ArrayDeque

internal class DebounceRequestInstallPermissionActivity : Activity() {

    fun addInstallPermission() {
        // Before Android O there is no per-app install permission check, so the status counts as
        // allowed.
        val isAllow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageManager.canRequestPackageInstalls()
        } else {
            true
        }
        fifoLastInstallPermissionStatus.add(isAllow)
        // Keeps only the two newest states: with [a, b] stored, adding c gives [a, b, c], and
        // polling drops a, leaving [b, c].
        if (fifoLastInstallPermissionStatus.size > MAX_STATUS) {
            fifoLastInstallPermissionStatus.poll()
        }
    }

    /**
     * Fails every id in the shared companion list, not only this activity's, then empties the list
     * so no id is reported twice.
     */
    private fun cancelApksInstall() {
        idWhichExecApksInstallList.forEach { id ->
            SessionPackageInstaller.postInstallFailed(id, "取消安装")
        }
        idWhichExecApksInstallList.clear()
    }

    fun checkIsClickInstall() {
        // Probes the session by opening it; any exception, for example one caused by mSessionId
        // still at its -1 default, is taken as the user having cancelled.
        try {
            packageManager.packageInstaller.openSession(mSessionId)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = "haha aaaaaaa = " + e.message
            isClickCancel = true
        }
    }

    fun doAtFinal() {
        // Records the latest state first, so the deque is never empty here and the true fallbacks
        // below are not reached.
        addInstallPermission()
        val isHeadAllow = fifoLastInstallPermissionStatus.peekFirst() ?: true
        val isTailAllow = fifoLastInstallPermissionStatus.peekLast() ?: true
        // Example: states [false, true] or [true, false] fail all ids, while [true, true] fails
        // them only after a detected cancel or on an OPPO or vivo ROM.
        if (isHeadAllow && isTailAllow) {
            if (isClickCancel) {
                cancelApksInstall()
            } else {
                if (RomUtils.checkIsOppoRom() || RomUtils.checkIsVivoRom()) {
                    cancelApksInstall()
                }
            }
        } else {
            cancelApksInstall()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored; the session probe runs before the state is recorded, so
        // both are in place when onResume next runs.
        checkIsClickInstall()
        addInstallPermission()
    }

    private var fifoLastInstallPermissionStatus = ArrayDeque<Boolean>()
    var mRequest: Intent? = null
    var isClickCancel = false
    var mid: String = ""
    var mSessionId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRequest = this.intent.getParcelableExtra(Intent.EXTRA_INTENT)
        mid = this.intent.getStringExtra(KEY_ID) ?: ""
        mSessionId = this.intent.getIntExtra(KEY_SESSION_ID, -1)

        // The request is started only on first creation, so a recreated activity does not open it
        // again; if nothing can handle it, all queued ids fail at once.
        if (savedInstanceState == null) {
            mRequest?.run {
                if (resolveActivity(packageManager) != null) {
                    startActivityForResult(mRequest, 1001)
                } else {
                    cancelApksInstall()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
//  只触发过一次onResume
        if (fifoLastInstallPermissionStatus.size == 1) {
            addInstallPermission()
            val isHeadAllow = fifoLastInstallPermissionStatus.peekFirst() ?: true
            val isTailAllow = fifoLastInstallPermissionStatus.peekLast() ?: true
            // Only a change from denied to allowed acts here: MIUI reruns the request, and other
            // ROMs probe the session and finish on a detected cancel. Any other pair leaves the
            // activity open with two entries, so the next resume goes to doAtFinal.
            if (isHeadAllow.not() && isTailAllow) {
                if(RomUtils.checkIsMiuiRom()){
                    startActivityForResult(mRequest, 1001);
                } else {
                    checkIsClickInstall()
                    if (isClickCancel) {
                        finish()
                    }
                }
            }
        } else if (fifoLastInstallPermissionStatus.size == 0) {
            addInstallPermission()
        } else {
            doAtFinal()
            finish()
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        const val KEY_ID = "Key_Id"
        const val KEY_SESSION_ID = "sessionId"

        const val MAX_STATUS = 2
        /**
         * Shared by every instance: show() appends to it and cancelApksInstall drains it.
         */
        val idWhichExecApksInstallList: MutableList<String> = mutableListOf()

        fun show(context: Context, request: Intent, id: String, sessionId: Int) {
            val intent = Intent(
                context,
                DebounceRequestInstallPermissionActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra(Intent.EXTRA_INTENT, request)
                putExtra(KEY_ID, id)
                putExtra(KEY_SESSION_ID, sessionId)
            }

            // The id is queued before the launch is attempted, so it stays listed even when no
            // activity resolves or startActivity throws.
            idWhichExecApksInstallList.add(id)
            // 在service, application等全局context中，需要添加FLAG_ACTIVITY_NEW_TASK否则异常
            if (context !is Activity) {
                // This assignment replaces the FLAG_ACTIVITY_PREVIOUS_IS_TOP set above instead of
                // adding to it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                try {
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}
