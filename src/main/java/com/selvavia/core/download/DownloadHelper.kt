/*
 * Routes download commands to a DownloadController when one is connected, and otherwise starts
 * FileDownloadService with the command packed into the start intent. The controller handle arrives
 * through onConnected and is dropped in onDisconnected, so every command method checks isConnected
 * first and falls back to a service start. Whether the service starts in foreground mode is
 * decided at each start and kept in runServiceForeground until stopForeground or a disconnect
 * clears it.
 */
package com.selvavia.core.download

import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat

import com.lg.common.extensions.isAppOnForeground
import com.selvavia.App
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.hotNum
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameSuffixSymbol
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.isCloudPlay
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game

/**
 * 一个静态类通过一个service来操作相关的任务操作，方便管理
 */
object DownloadHelper : DownloadConnectionListener {
    /**
     * Non-null only between onConnected and onDisconnected; its presence is all that isConnected
     * reports.
     */
    private var mServiceHandle: DownloadController? = null
    /**
     * Recomputed on every service start and read by stopForeground; reset to false when foreground
     * mode is stopped or the controller disconnects.
     */
    var runServiceForeground = false //下载服务是否以前台方式运行
    /**
     * 如果service没有启动的话需要首先启动service
     */
    private fun startDownloadService(action: DownloadAction? = null) {
        val context = App.app.applicationContext
        val intent = Intent(context, FileDownloadService::class.java)
        // The action is stored under its class's simple name, so the service must read it with
        // that same key; a null action starts the service with no command.
        action?.run {
            intent.putExtra(action::class.java.simpleName, action)
        }
        // On API 26 and up the service goes into foreground mode only while the app is not in the
        // foreground; below 26 the flag is always false.
        runServiceForeground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            !context.isAppOnForeground()
        } else {
            false
        }
        intent.putExtra("is_foreground", runServiceForeground)
        // Any exception thrown while starting the service is caught here, so callers never see it.
        try {
            /**
             * 如果app不在前台并且是在8.0之上，则启动前台模式;否则启动后台模式
             * 启动service，会调用onStartCommand，如果已经启动就不会再次创建。
             */
            if (runServiceForeground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intent)
                }
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {

        }
    }

    private fun isConnected(): Boolean {
        return mServiceHandle != null
    }

    /**
     * Starts the service with no action, and only if no controller is connected yet.
     */
    fun initDownloadService() {
        if (!isConnected()) {
            startDownloadService()
        }
    }

    /**
     * 直接使用Apk的信息下载文件，此函数仅用于应用内更新
     */
    @Deprecated(
        message = "仅用于应用内更新",
        replaceWith = ReplaceWith("download(game: Game, waitWiFi: Boolean = false)",
            "com.selvavia.core.download.DownloadHelper.download")
    )
    fun download(apk: Apk) {
        download(DownloadAction.toDownloadAction(apk))
    }

    /**
     * 直接操作service下载
     *
     * @param action 下载信息
     */
    fun download(action: DownloadAction) {
        if (isConnected()) {
            mServiceHandle?.download(action)
        } else {
            startDownloadService(action)
        }
    }

    /**
     * @return 创建下载任务后返回true
     */
    fun download(game: Game, waitWiFi: Boolean = false): Boolean {
        // Copies the game's display fields onto its apk (each copy is skipped when apk is null)
        // and records runType in localVar before the action is built from the game; returns true
        // whether or not a controller was connected.
        game.apk?.icon = game.icon
        game.apk?.gameName = game.name
        game.apk?.nameSuffix = game.nameSuffix
        game.apk?.nameTag = game.nameTag
        game.apk?.gameId = game.id
        game.apk?.isVaGame = game.isVaGame()
        game.apk?.isCloudPlay = game.isCloudPlay
        game.apk?.hotNum = game.hotNum
        game.apk?.nameSuffixSymbol = game.nameSuffixSymbol
        game.localVar["game_run_type"] = game.runType
        download(DownloadAction.toDownloadAction(game, waitWiFi))
        return true
    }

    /**
     * 等待的任务恢复下载
     */
    fun resumeWaitingTask() {
        if (isConnected()) {
            mServiceHandle?.resumeWaitingTask()
        } else {
            // The id is empty because the connected path, resumeWaitingTask, takes no id either.
            startDownloadService(DownloadAction.toDownloadAction("", ActionStatus.resumeWaiting))
        }
    }


    /**
     * 停止一个正在运行的任务
     *
     * @param id 一个任务的id
     */
    fun pause(id: String) {
        if (isConnected()) {
            mServiceHandle?.pause(id)
        } else {
            startDownloadService(DownloadAction.toDownloadAction(id, ActionStatus.pause))
        }
    }

    /**
     * 恢复一个暂停的任务
     *
     * @param id 一个任务的id
     */
    fun resume(id: String, waitWiFi: Boolean) {
        if (isConnected()) {
            mServiceHandle?.resume(id, waitWiFi)
        } else {
            startDownloadService(DownloadAction.toDownloadAction(id, ActionStatus.resume))
        }
    }

    /**
     * 重新下载一个任务
     *
     * @param id 一个任务的id
     */
    fun restartDownload(id: String, waitWiFi: Boolean) {
        if (isConnected()) {
            mServiceHandle?.restartDownload(id, waitWiFi)
        } else {
            startDownloadService(DownloadAction.toDownloadAction(id, ActionStatus.restart))
        }
    }

    /**
     * 取消一个任务
     *
     * @param id 一个任务的id
     */
    fun cancel(id: String) {
        // Defaults to deleting the downloaded file.
        cancel(id, true)
    }
    /**
     * 取消一个任务
     *
     * @param id 一个任务的id
     * @param deleteFile true-删除下载的文件 false-不删除下载的文件
     */
    fun cancel(id: String, deleteFile: Boolean) {
        val message = "取消了任务$id"
        if (isConnected()) {
            mServiceHandle?.cancel(id, deleteFile)
        } else {
            // deleteFile is set on a copy of the built action so the service receives it together
            // with the cancel command.
            startDownloadService(DownloadAction.toDownloadAction(id, ActionStatus.cancel).copy(deleteFile = deleteFile))
        }
    }

    /**
     * activity的onDestroy函数调用的时候需要取消掉前台service
     */
    fun stopForeground() {
        // Does nothing unless a controller is connected and the service was last started in
        // foreground mode; the flag is cleared afterwards, so a second call is a no-op.
        if (isConnected() && runServiceForeground) {
            mServiceHandle?.stopForeground()
            runServiceForeground = false
        }
    }

    override fun onConnected(handle: DownloadController) {
        mServiceHandle = handle
    }

    override fun onDisconnected() {
        // Clearing the flag as well means stopForeground does nothing until the service is started
        // again.
        mServiceHandle = null
        runServiceForeground = false
    }
}
