/*
 * Extension functions that work out download and install facts and UI text from a DownloadEntity
 * or DownloadStateUi, querying DownloadRepository and GameInfoRepository for installed versions,
 * cached games and known updates. The state text and trigger text are picked by the concrete
 * DownloadStateUi subtype, and ProgressView.updateState applies colour, progress drawable, text
 * and progress from one state. The constants at the end include the values getTriggerText returns,
 * alongside other trigger constants.
 */
package com.selvavia.core.extension

import com.lg.common.extensions.bytesToSize
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.toResString
import com.selvavia.App
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadNotificationHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadInstalled
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadSilentlyUpdatable
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadUnknown
import com.selvavia.core.download.ui.DownloadUpdatable
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.widget.ProgressView
import com.selvavia.shell.R

/**
 * Precedence: a non-blank installed version from the repository wins; a DOWNLOADED entity falls
 * back to its own version; otherwise the entity found by copyId supplies the version.
 */
fun DownloadEntity.getInstalledVersion(): String {
    val installed = DownloadRepository.getInstalledVersion(this.isVaGame, this.packageName)
    return when {
        installed.isNotBlank() -> installed
        this.status == ApkStatus.DOWNLOADED -> this.version
        else -> {
            // Falls back to this.version when no entity matches copyId or its version is blank.
            DownloadRepository.findDownloadEntityById(this.copyId)?.version?.takeIf { it.isNotBlank() }
                ?: this.version
        }
    }
}

fun DownloadStateUi.getStateText(): String {
    // Prefers the repository's cached copy of the game, so the size comes from it when present.
    val cachedGame = DownloadRepository.findGameById(game.id)
    ?: game
    val originSize = cachedGame.getOriginSize()

    // The speed is truncated to a Long before scaling, so 2.5 is shown as the size of 2000 bytes.
    // The remaining time uses progress as a percentage: originSize 200000 at progress 25 gives
    // currentSize 50000, with speed passed as speed * 1024.
    fun getSpeedText(speed: Float, originSize: Long, progress: Float): String {
        return DownloadNotificationHelper.getFileSize(1_000L * speed.toLong()) + "/S" +
                " (剩余${
                    DownloadNotificationHelper.getRemainTime(
                        totalSize = originSize,
                        currentSize = (originSize * (progress / 100)).toLong(),
                        speed = (speed * 1024).toLong()
                    )
                })"
    }
    // Queued, paused and downloaded states show fixed resource strings, downloading shows speed
    // and remaining time, and every other state shows new-version text or an empty string.
    return when (this) {
        is DownloadQueued -> R.string.waiting.toResString()
        is DownloadDownloading -> getSpeedText(this.speed, originSize, progress)
        is DownloadPaused -> R.string.paused.toResString()
        is DownloadDownloaded -> R.string.to_be_installed.toResString()
        else -> {
            val updateGame = GameInfoRepository.findGameUpdate(
                this.game.id
            )
            // Text is built only when GameInfoRepository reports an update for this game id.
            if (updateGame != null) {
                App.getApp().getString(
                    R.string.new_version_with_size,
                    updateGame.getVersion(),
                    updateGame.getOriginSize().bytesToSize()
                )
            } else ""
        }
    }
}

/**
 * Maps each actionable state to its trigger constant; states without an action get an empty
 * string.
 */
fun DownloadStateUi.getTriggerText(): String {
    return when (this) {
        is DownloadUpdatable, is DownloadSilentlyUpdatable -> TRIGGER_UPDATE_GAME
        is DownloadInstalled -> {
            // Installed games offer the speed trigger when canSpeed is set, otherwise the open
            // trigger.
            if (this.canSpeed) TRIGGER_GAME_SPEED else TRIGGER_OPEN_GAME
        }
        is DownloadDownloading -> TRIGGER_PAUSE_DOWNLOAD
        is DownloadPaused -> TRIGGER_CONTINUE_DOWNLOAD
        is DownloadDownloaded -> TRIGGER_INSTALL_GAME
        else -> ""
    }
}

/**
 * Only non-VA games already in DOWNLOADED status are checked against the repository for an apk
 * newer than this.version.
 */
fun DownloadEntity.hasNewerApk(): Boolean {
    return this.isVaGame.not() && this.status == ApkStatus.DOWNLOADED
            && DownloadRepository.hasNewerApk(false, this.packageName, this.version)
}

/**
 * VA games always give false here; their presence is checked by isVaDownloaded instead.
 */
fun DownloadEntity.isLocalInstalled(): Boolean {
    return this.isVaGame.not() && DownloadRepository.isInstalled(false, this.packageName)
}

/**
 * Non-VA games always give false here.
 */
fun DownloadEntity.isVaDownloaded(): Boolean {
    return this.isVaGame && DownloadRepository.isVaDownloaded(this.id, this.packageName)
}

fun DownloadEntity.isUpdatable(): Boolean {
    return GameInfoRepository.isGameUpdatable(this.id)
}

/**
 * 判断游戏是否可更新, 但不包括忽略更新的游戏
 */
fun DownloadEntity.isUpdatableGameWithoutIgnored(): Boolean {
    // The game must be present (VA-downloaded or locally installed), not marked as ignored, and
    // have a known update.
    return (this.isVaDownloaded() || this.isLocalInstalled()) && !this.ignoredUpdate && this.isUpdatable()
}

fun ProgressView.updateState(stateUi: DownloadStateUi) {
    fun updateProgressViewStyle(
        useTopStyle: Boolean,
        topLevel: Int,
        isEmpty: Boolean,
        isWaiting: Boolean
    ) {
        // The top style picks colour by topLevel: 0, 1 and 2 map to the three top colours, and any
        // other value, such as 5 or -1, maps to textBody.
        val (textColor, progressDrawable) = if (useTopStyle) {
            val color = when (topLevel) {
                0 -> R.color.textTop1
                1 -> R.color.textTop2
                2 -> R.color.textTop3
                else -> R.color.textBody
            }
            // Empty takes precedence over waiting when both flags are set.
            val drawable = when {
                isEmpty -> R.drawable.layer_download_progress_empty_top
                isWaiting -> R.drawable.layer_download_progress_waiting_top
                else -> R.drawable.layer_download_progress_top
            }
            color to drawable
        } else {
            when {
                isEmpty -> R.color.textBody to R.drawable.layer_download_progress_empty
                isWaiting -> R.color.textSubtitle to R.drawable.layer_download_progress_waiting
                else -> R.color.textTitle to R.drawable.layer_download_progress
            }
        }

        this@updateState.textColor = textColor.toColor(this@updateState.context)
        this@updateState.progressDrawable = progressDrawable.toDrawable(this@updateState.context)
    }

    // Empty applies only to a DownloadUnknown flagged isEmpty; waiting applies only to a queued
    // state.
    updateProgressViewStyle(
        useTopStyle = stateUi.extension.useTopStyle,
        topLevel = stateUi.extension.topLevel,
        isEmpty = stateUi is DownloadUnknown && stateUi.isEmpty,
        isWaiting = stateUi is DownloadQueued
    )
    this.text = stateUi.text
    // Progress is truncated, so 99.9 shows as 99.
    this.progress = stateUi.progress.toInt()
}

/**
 * 是否是正在进行下载任务的游戏
 */
fun DownloadEntity.isRunningDownloadTask(): Boolean {
    // PAUSED counts as running, and a DOWNLOADED entity counts only when hasNewerApk holds.
    return this.status == ApkStatus.QUEUED ||
            this.status == ApkStatus.WAITINGWIFI ||
            this.status == ApkStatus.DOWNLOADING ||
            this.status == ApkStatus.UNZIPPING ||
            this.status == ApkStatus.Copying ||
            this.status == ApkStatus.INSTALLING ||
            this.status == ApkStatus.PAUSED ||
            this.hasNewerApk()
}

/**
 * Trigger labels; getTriggerText returns only some of them.
 */
const val TRIGGER_UPDATE_GAME = "更新游戏"
const val TRIGGER_ENTER_DETAIL = "进入详情"
const val TRIGGER_PAUSE_DOWNLOAD = "暂停下载"
const val TRIGGER_CONTINUE_DOWNLOAD = "继续下载"
const val TRIGGER_INSTALL_GAME = "安装游戏"
const val TRIGGER_OPEN_GAME = "打开游戏"
const val TRIGGER_GAME_SPEED = "游戏加速"
const val TRIGGER_IGNORE_UPDATE = "忽略更新"
const val TRIGGER_CANCEL_IGNORE = "取消忽略"
const val TRIGGER_UNINSTALL_GAME = "卸载游戏"
const val TRIGGER_DELETE_GAME = "删除游戏"

