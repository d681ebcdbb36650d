/*
 * Drives XAPK installation for download entities. install starts at most one XapkUnzipThread per
 * file path, and this object serves as that thread's listener. The callbacks write the unzip
 * percent, the status and the extracted apk path into the entity's meta, set its ApkStatus and
 * report to DownloadMessageHandler. mXapkUnzipThreadMap is keyed by filePath and shared between
 * callers and the unzip threads. onCancel, onFailure and onSuccess remove the entry so a later
 * install can start a new thread, and cancelling only raises the thread's flag, after which the
 * thread calls onCancel itself.
 */
package com.selvavia.core.xapk

import com.gh.deviceid.R
import com.lg.common.AppExecutor
import com.lg.common.extensions.getExtension
import com.lg.common.extensions.throwExceptionInDebug
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.FileUtils
import com.selvavia.App
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.DownloadNotificationHelper
import com.selvavia.core.global.GlobalActivityLifecycleObserver

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.HashMap
import java.util.Locale

object XapkInstaller : IXapkUnzipListener {
    const val XAPK_EXTENSION_NAME = "xapk"
    const val PACKAGE_EXTENSION_NAME = "apk"
    const val XAPK_DATA_EXTENSION_NAME = "obb"
    /**
     * Keys into downloadEntity.meta: the percent is stored as text such as "34.5", and the status
     * as an XapkUnzipStatus name.
     */
    const val XAPK_UNZIP_PERCENT = "unzip_percent"
    const val XAPK_UNZIP_STATUS = "unzip_status"
    const val XAPK_PACKAGE_PATH_TAG = "xapk_package_path"
    /**
     * Written by install on the caller's thread and cleared by callbacks that run on unzip
     * threads, hence the synchronized wrapper.
     */
    private val mXapkUnzipThreadMap: MutableMap<String, XapkUnzipThread> = Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun cancelUnzipTask(downloadEntity: DownloadEntity) {
        // When a thread is running, only its flag is set here, and the thread reaches onCancel at
        // its next buffer read. When no thread is running, onCancel runs at once so the entity
        // still returns to DOWNLOADED.
        val xapkUnzipThread = mXapkUnzipThreadMap[downloadEntity.filePath]
        if (xapkUnzipThread != null) {
            xapkUnzipThread.setCanceled(true)
        } else {
            // 任务不存在，重置下载实体状态
            onCancel(downloadEntity)
        }
    }

    private fun unzipXapkFile(downloadEntity: DownloadEntity) {
        // A second install for a path that is still unzipping starts nothing.
        if (mXapkUnzipThreadMap[downloadEntity.filePath] == null) {
            val xapkUnzipThread = XapkUnzipThread(downloadEntity, this)
            mXapkUnzipThreadMap[downloadEntity.filePath] = xapkUnzipThread
            xapkUnzipThread.start()
        }
    }


    fun install(
        downloadEntity: DownloadEntity,
        showUnzipToast: Boolean = true
    ) {
        // Only a ".xapk" path starts unzipping; any other path goes to throwExceptionInDebug and
        // nothing runs.
        if (XAPK_EXTENSION_NAME == downloadEntity.filePath.getExtension()) {
            unzipXapkFile(downloadEntity)
            if (showUnzipToast) {
                // The toast is shown even when unzipXapkFile found a thread already running.
                ToastHelper.toast("解压过程请勿退出" + App.app.getString(R.string.app_name) + "！")
            }
        } else throwExceptionInDebug("如果是Apk包请使用PackageInstaller进行安装")
    }

    override fun onCancel(downloadEntity: DownloadEntity) {
        mXapkUnzipThreadMap.remove(downloadEntity.filePath)
        // Every entity change happens in a task on the UI executor, after the map entry is already
        // gone. The third argument is the same false flag that onFailure passes as triggerInstall.
        AppExecutor.uiExecutor.execute {
            downloadEntity.meta[XAPK_UNZIP_PERCENT] = "0.0"
            downloadEntity.meta[XAPK_UNZIP_STATUS] = XapkUnzipStatus.CANCEL.name
            downloadEntity.status = ApkStatus.DOWNLOADED
            DownloadMessageHandler.onStatusChanged(
                downloadEntity.id,
                ApkStatus.DOWNLOADED, false
            )
        }
    }

    override fun onFailure(downloadEntity: DownloadEntity, exception: Exception) {
        mXapkUnzipThreadMap.remove(downloadEntity.filePath)
        // Set on the calling thread before updateDownloadToDatabase below, so the saved record
        // carries FAILURE.
        downloadEntity.meta[XAPK_UNZIP_STATUS] = XapkUnzipStatus.FAILURE.name
        AppExecutor.uiExecutor.execute {
            DownloadNotificationHelper.addOrUpdateDownloadNotification(downloadEntity)
            // The error dialog appears only while a top activity is still referenced; the
            // notification is updated either way.
            val topActivity = GlobalActivityLifecycleObserver.getTopActivity()
            if (topActivity != null) {
                val activity = topActivity.get()
                if (activity != null) {
                    DialogHelper.showUnzipErrorDialog(activity)
                }
            }
        }
        // Labels the failure log by whether the entity is a VA game.
        val downloadOrLaunch = if (downloadEntity.isVaGame) "启动" else "下载"
        LogUtils.logXAPKUnzipFailed(
            downloadEntity.id,
            downloadEntity.displayName,
            downloadEntity.gameType,
            downloadOrLaunch,
            downloadEntity.nameSuffix,
            downloadEntity.nameTag
        )
        DownloadMessageHandler.updateDownloadToDatabase(
            downloadEntity,
            updateDownloadList = true
        )
        // The entity is saved before its status returns to DOWNLOADED, and install is not
        // triggered again.
        downloadEntity.status = ApkStatus.DOWNLOADED
        DownloadMessageHandler.onStatusChanged(
            downloadEntity.id,
            ApkStatus.DOWNLOADED,
            triggerInstall = false
        )
    }

    override fun onNext(downloadEntity: DownloadEntity, unzipPath: String) {
        // Only apk entries are recorded, so obb files never set the package path. Because each apk
        // overwrites XAPK_PACKAGE_PATH_TAG, the tag holds the last apk written.
        if (PACKAGE_EXTENSION_NAME == unzipPath.getExtension()) {
            downloadEntity.meta[XAPK_PACKAGE_PATH_TAG] = unzipPath
            if (unzipPath.contains(".apk")) {
                downloadEntity.putTempFileName("base")
            }
            downloadEntity.status = ApkStatus.UNZIPPING
            DownloadMessageHandler.onStatusChanged(
                downloadEntity.id, ApkStatus.UNZIPPING
            )
        }
    }

    override fun onProgress(
        downloadEntity: DownloadEntity,
        unzipPath: String,
        unzipSize: Long,
        unzipProgress: Long
    ) {
        val decimalFormat = DecimalFormat("#.0", DecimalFormatSymbols(Locale.US))
        // The percent is 0 to 100, as the meta's "0.0" and "100.0" are. For example, 345 of 1000
        // bytes gives 34.5, which "#.0" keeps; the handler is given it as the fraction 0.345.
        val shouldUnzipPercent = unzipProgress.toFloat() * 100 / unzipSize
        val unzipProgressPercent: Float = try {
            decimalFormat.format(shouldUnzipPercent).toFloat()
        } catch (e: Throwable) {
            e.printStackTrace()
            0F
        }
        // Marks the handler's own entity for this id, if it has one, which may be a different
        // object from downloadEntity.
        val downloadingEntity = DownloadMessageHandler.findEntity(downloadEntity.id)
        if (downloadingEntity != null) {
            downloadingEntity.status = ApkStatus.UNZIPPING
        }
        downloadEntity.meta[XAPK_UNZIP_PERCENT] = unzipProgressPercent.toString()
        downloadEntity.meta[XAPK_UNZIP_STATUS] = XapkUnzipStatus.UNZIPPING.name
        // The handler receives a fraction: for example, 34.5 becomes 0.345.
        DownloadMessageHandler.onProgress(downloadEntity.id, unzipProgressPercent / 100)
    }

    override fun onSuccess(downloadEntity: DownloadEntity) {
        mXapkUnzipThreadMap.remove(downloadEntity.filePath)
        // A missing path means no apk entry was extracted. In that case only a toast is shown, and
        // the xapk file and the entity's status are left as they are.
        val packagePath: String? = downloadEntity.meta[XAPK_PACKAGE_PATH_TAG]
        if (packagePath == null) {
            val map = downloadEntity.toGame().toToastMap(downloadEntity.pageSource)
            ToastHelper.toastWithMap("下载出错，请重新下载！", map)
            return
        }
        // The xapk file is deleted only once an apk path exists. The entity is then pointed at
        // tempFileName with type ".apk", saved, and given the DOWNLOADED status, with install not
        // suppressed.
        FileUtils.deleteFile(downloadEntity.filePath)
        downloadEntity.fileName = downloadEntity.tempFileName
        downloadEntity.meta[XAPK_UNZIP_PERCENT] = "100.0"
        downloadEntity.meta[XAPK_UNZIP_STATUS] = XapkUnzipStatus.SUCCESS.name
        downloadEntity.putFileType(".apk")
        downloadEntity.status = ApkStatus.DOWNLOADED
        DownloadMessageHandler.updateDownloadToDatabase(
            downloadEntity,
            updateDownloadList = true
        )
        DownloadMessageHandler.onStatusChanged(
            downloadEntity.id,
            ApkStatus.DOWNLOADED
        )
    }
}
