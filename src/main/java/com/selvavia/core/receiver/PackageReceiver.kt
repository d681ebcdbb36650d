/*
 * Turns system package broadcasts into RxBus events. Each branch keeps the text after the first
 * colon as the package name. Installing the addon package also resets VaHelper.extVersion and
 * resumes or starts the game parked in DownloadMessageHandler. A removal is posted only when
 * PackageManager no longer resolves the package.
 */
package com.selvavia.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.id
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxDataPackageInfo
import com.selvavia.core.rxbus.RxEvent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        var packageName: String
        when (intent?.action) {
            Intent.ACTION_PACKAGE_ADDED -> { // 安装成功
                val dataString = intent.dataString
                if (dataString != null) {
                    // Example: "package:com.example.app" gives "com.example.app"; with no colon,
                    // indexOf returns -1, so the whole string is kept.
                    packageName = dataString.substring(dataString.indexOf(":") + 1)
                    var logMsg = "ACTION_PACKAGE_ADDED:$packageName"
                    RxBus.post(
                        RxEvent.Type.ACTION_PACKAGE_ADDED,
                        RxDataPackageInfo(
                            isVaGame = false,
                            packageName = packageName
                        )
                    )
                    if (packageName == "com.selvavia.shell.addon") {
                        // The plugin's version is read again from the package just installed or updated.
                        VaHelper.extVersion = ""
                        // The parked game is resumed if DownloadMessageHandler already holds an
                        // entity for its id; otherwise its download is started fresh.
                        val game = DownloadMessageHandler.downloadGameAfterPluginInstalled
                        game?.let {
                            val entity = DownloadMessageHandler.findEntity(game.id)
                            if (entity != null) {
                                ValidateChainCreator.resumeDownload(game)
                            } else {
                                ValidateChainCreator.startDownload(game)
                            }
                        }
                        // Cleared after use, even when it was already null, so a later install of
                        // the addon does not start the same game again.
                        DownloadMessageHandler.downloadGameAfterPluginInstalled = null
                    }
                }
            }
            Intent.ACTION_PACKAGE_REPLACED -> { // 覆盖安装
                val replacePackageName = intent.data?.schemeSpecificPart
                if (replacePackageName != null) {
                    // schemeSpecificPart usually has no scheme left, so indexOf returns -1 and the
                    // whole name is kept; the strip matters only if a colon remains.
                    packageName = replacePackageName.substring(replacePackageName.indexOf(":") + 1)
                    RxBus.post(RxEvent.Type.ACTION_PACKAGE_REPLACED, packageName)
                    val logMsg = "ACTION_PACKAGE_REPLACED:刚刚更新了$packageName"
                }
            }
            Intent.ACTION_PACKAGE_REMOVED -> { // 卸载
                val dataString = intent.dataString
                if (dataString != null) {
                    packageName = dataString.substring(dataString.indexOf(":") + 1)
                    var info: PackageInfo? = null
                    // This path needs a non-null context; the !! throws without one.
                    val pm = context!!.packageManager
                    try {
                        info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // info stays null only when the lookup threw NameNotFoundException. A package
                    // that still resolves is treated as part of an in-place replacement, and
                    // nothing is posted.
                    if (info == null) {
                        val logMsg = "ACTION_PACKAGE_REMOVED：正常卸载$packageName"
                        RxBus.post(
                            RxEvent.Type.ACTION_PACKAGE_REMOVED,
                            RxDataPackageInfo(
                                isVaGame = false,
                                packageName = packageName
                            )
                        )
                    } else {
                        val logMsg = "ACTION_PACKAGE_REMOVED：覆盖安装卸载:$packageName"
                    }
                }
            }
        }
    }

}
