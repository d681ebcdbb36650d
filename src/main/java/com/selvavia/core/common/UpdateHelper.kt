/*
 * Decides whether the update dialog should pop up on its own, and manages the downloaded update
 * APK file. shouldShowUpdateDialogAutomatically reads the last shown update from SPUtils under
 * LAST_UPDATE and shows the dialog if either the open-app rule or the once-a-day rule passes.
 * recordLastShownUpdateDialogTime writes that map back, and must run when the dialog is shown for
 * the daily limit to hold. The download helpers look up the entry by package name and version in
 * DownloadRepository and work on its file with or without an ".apk" suffix.
 */
package com.selvavia.core.common

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.lg.common.utils.FileUtils
import com.lg.common.utils.SPUtils
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.data.Update

import java.io.File
import java.util.Calendar

object UpdateHelper {

    private const val LAST_UPDATE = "lastUpdate"
    private const val APK_SOURCE = "云雀更新"
    private const val APP_NAME = "云雀app"
    private const val GAME_TYPE = "工具软件"

    @VisibleForTesting
    fun isNextDayToTimestamp(timestamp: Long): Boolean {
        // Sets the clock to midnight today, local time, so any earlier timestamp counts as a new
        // day: shown yesterday at 23:00 gives true, shown today at 08:00 gives false.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val time = calendar.timeInMillis
        return time > timestamp
    }

    @VisibleForTesting
    fun isUpdateInfoChange(update: Update, lastUpdate: Map<String, String>): Boolean {
        val notSameUrl = update.url != lastUpdate["url"]
        if (notSameUrl) {
            return true
        }
        val notSameVersion = update.version != lastUpdate["version"]
        if (notSameVersion) {
            return true
        }
        // The elvis binds before !=, so a missing stored versionCode compares as 0.
        val notSameVersionCode = update.versionCode != lastUpdate["versionCode"]?.toInt() ?: 0
        return notSameVersionCode
    }

    fun isValidUpdate(update: Update): Boolean {
        return update.versionCode > 20701
    }

    @VisibleForTesting
    fun isShowUpdateOnceEveryDay(update: Update, lastUpdate: Map<String, String>): Boolean {
        var lastUpdateTimestamp: Long = 0
        // A missing timestamp stays 0, which is always before today's midnight.
        lastUpdate["timestamp"]?.also { lastUpdateTimestamp = it.toLong() }
        val isOnceADay = update.alert == "ONCE_A_DAY"

        if (isOnceADay) {
            // An empty map means nothing was recorded yet; a changed url, version or versionCode
            // shows the dialog again on the same day.
            if (lastUpdate.isEmpty() ||
                isNextDayToTimestamp(lastUpdateTimestamp) ||
                isUpdateInfoChange(update, lastUpdate)
            ) {
                return true
            }
        }
        return false
    }

    @VisibleForTesting
    fun isShowUpdateWhenOpenApp(update: Update): Boolean {
        val isForce = update.force
        val isEveryTime = update.alert == "EVERY_TIME_OPEN"

        // A forced update shows on every launch, whatever the stored record says.
        return isForce || isEveryTime
    }

    fun shouldShowUpdateDialogAutomatically(update: Update?): Boolean {
        return shouldShowUpdateDialogAutomatically(update, SPUtils.getMap(LAST_UPDATE))
    }

    @VisibleForTesting
    fun shouldShowUpdateDialogAutomatically(
        update: Update?,
        lastUpdate: Map<String, String>
    ): Boolean {
        if (update == null) {
            return false
        }
        return isShowUpdateWhenOpenApp(update) ||
                isShowUpdateOnceEveryDay(update, lastUpdate)
    }

    fun recordLastShownUpdateDialogTime(update: Update) {
        // Replaces the whole stored map; version is asserted non-null with !!.
        SPUtils.setMap(
            LAST_UPDATE, mapOf(
                "url" to update.url,
                "version" to update.version!!,
                "versionCode" to update.versionCode.toString(),
                "timestamp" to System.currentTimeMillis().toString()
            )
        )
    }

    fun modifyUpdateEntityInfo(entity: DownloadEntity?): DownloadEntity? {
        // Fields are set on the same entity that is returned; null passes through unchanged.
        entity?.run {
            displayName = APP_NAME
            putGameType(GAME_TYPE)
            update = true
            putApkSource(APK_SOURCE)
        }
        return entity
    }

    fun getDownloadedApk(context: Context, version: String): File? {
        val downloadEntity: DownloadEntity? = DownloadRepository.getDownloadList()
            .find { it.id == context.packageName && it.version == version && it.status == ApkStatus.DOWNLOADED }
        downloadEntity?.let {
            val originPath = it.dirPath + it.fileName
            val newPath = "$originPath.apk"
            // Prefers the ".apk" path; if only the bare file exists it is renamed to that path, so
            // later calls take the first branch. Returns null when neither exists.
            if (!FileUtils.isFileAbsent(newPath)) {
                return File(newPath)
            } else if (!FileUtils.isFileAbsent(originPath)) {
                FileUtils.renameFile(originPath, newPath)
                return File(newPath)
            }
        }
        return null
    }

    fun deleteDownloadApk(context: Context, version: String) {
        val downloadEntity: DownloadEntity? = DownloadRepository.getDownloadList()
            .find { it.id == context.packageName && it.version == version }
        downloadEntity?.let {
            val originPath = it.dirPath + it.fileName

            val newPath = "$originPath.apk"
            // Both names are checked, since the file may or may not have been renamed by
            // getDownloadedApk.
            if (!FileUtils.isFileAbsent(newPath)) {
                FileUtils.deleteFile(newPath)
            }
            if (!FileUtils.isFileAbsent(originPath)) {
                FileUtils.deleteFile(originPath)
            }
        }
    }

}
