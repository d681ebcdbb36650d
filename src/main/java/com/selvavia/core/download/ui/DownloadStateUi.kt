/*
 * Models which label, progress and tracking data a game's download button shows. The sealed base
 * class holds the progress, the game and the style options, and each subclass supplies its own
 * text. getButtonText picks the label for the idle state from the game's flags. Text is worked out
 * in getters on each read, not stored.
 */
package com.selvavia.core.download.ui

import com.lg.common.extensions.roundTo
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.common.utils.isDisableDownload
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.id
import com.selvavia.core.extension.isCloudPlay
import com.selvavia.core.extension.getSize
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game

/**
 * Each subtype passes either its real progress or MAX_PROGRESS when it has no progress of its own.
 */
sealed class DownloadStateUi (
    val progress: Float,
    val game: Game,
    val extension: Extension,
) {

    /**
     * Only DownloadUpdatable overrides this, so every other state is tracked as a download.
     */
    open val triggerType: String = TRACK_DOWNLOAD_GAME

    open val isTriggerDownload: Boolean = true

    abstract val text: String

    /**
     * useBoldStyle switches the unzipping, updatable and idle labels to longer forms that show
     * progress or size.
     */
    data class Extension(
        val useBoldStyle: Boolean = false,
        val useTopStyle: Boolean = false,
        val topLevel: Int = -1
    )
}

private const val TEXT_UPDATE = "更新"

private const val TEXT_INSTALL = "安装"

private const val TEXT_OPEN = "打开"

private const val TEXT_UPDATE_NOW = "立即更新"

private const val TEXT_DOWNLOAD = "下载"

const val TEXT_DOWNLOADING = "下载中"

private const val TEXT_COPPING = "复制中"

private const val TEXT_CONTINUE = "继续"

private const val TEXT_VIEW = "查看"

private const val TEXT_QUEUED = "等待"

private const val TEXT_SPEED = "加速"

const val TEXT_LOADING = "加载中"

private const val TEXT_UNZIPPING = "解压中"

private const val TEXT_DISABLE = "未开放"

private const val TEXT_VA_PLAY = "闪玩"

private const val TEXT_START_GAME = "开始游戏"

private const val TEXT_CLOUD_PLAY = "云玩"

private const val TEXT_INSTALLING = "安装中"

private const val TEXT_RESERVE = "预约"

private const val TEXT_RESERVED = "已预约"

/**
 * States that have no progress of their own report this value, so their bar reads full.
 */
private const val MAX_PROGRESS = 100f

const val TRACK_DOWNLOAD_GAME = "下载游戏"

const val TRACK_UPDATE_GAME = "更新游戏"

const val TRACK_OPEN_GAME = "打开游戏"

/**
 * Checks run in a fixed order and the first match wins. For example, a game that is both disabled
 * and open for booking shows TEXT_DISABLE.
 */
private fun getButtonText(game: Game, extension: DownloadStateUi.Extension): String {
    return if (game.isDisableDownload()) {
        // 游戏状态：未开放
        TEXT_DISABLE
    } else if (game.isAppointmentEnable()) {
        // 游戏状态：可预约
        if (GameInfoRepository.isGameAppointed(game.id)) {
            // 游戏状态：已预约
            TEXT_RESERVED
        } else {
            // 游戏状态：未预约
            TEXT_RESERVE
        }
    } else if (game.isCloudPlay) {
        // 游戏状态：云玩
        TEXT_CLOUD_PLAY
    } else if (game.isVaGame()) {
        if (extension.useBoldStyle) {
            TEXT_START_GAME
        } else {
            TEXT_VA_PLAY
        }
    } else {
        // The bold label puts the game size after the TRACK_DOWNLOAD_GAME text.
        if (extension.useBoldStyle) {
            "$TRACK_DOWNLOAD_GAME(${game.getSize()})MB"
        } else {
            TEXT_DOWNLOAD
        }
    }
}

/**
 * Appends a percent sign to the value from roundTo(1).
 */
fun Float.toProgressText(): String {
    return "${this.roundTo(1)}%"
}

data class DownloadUnknown(
    private val _game: Game,
    val isEmpty: Boolean,
    private val _extension: Extension
) : DownloadStateUi(MAX_PROGRESS, _game, _extension) {

    /**
     * This is a getter rather than a stored value, so each read recomputes the label from the
     * current game flags and booking status.
     */
    override val text: String
        get() {
            return getButtonText(game, extension)
        }
}

data class DownloadUnzipping(
    private val _progress: Float,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {

    /**
     * Only the bold style shows the unzipping progress as a percentage.
     */
    override val text: String
        get() = if (extension.useBoldStyle) {
            "$TEXT_UNZIPPING(${progress.toProgressText()})"
        } else {
            TEXT_UNZIPPING
        }
}

data class DownloadUpdatable(
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(MAX_PROGRESS, _game, _extension) {

    override val text: String
        get() = if (extension.useBoldStyle) {
            "$TEXT_UPDATE_NOW（${game.getSize()}MB）"
        } else {
            TEXT_UPDATE
        }

    override val triggerType: String
        get() = TRACK_UPDATE_GAME

    /**
     * An update is tracked under TRACK_UPDATE_GAME and is not counted as a download trigger.
     */
    override val isTriggerDownload: Boolean
        get() = false
}

data class DownloadView(
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(MAX_PROGRESS, _game, _extension) {

    override val text: String
        get() = TEXT_VIEW
}

data class DownloadViewDownloadEnable(
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(MAX_PROGRESS, _game, _extension) {

    override val text: String
        get() = TEXT_VIEW
}

/**
 * This state keeps the real progress, so the bar stays where the download stopped while it waits.
 */
data class DownloadWaitingWifi(
    private val _progress: Float,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {

    override val text: String
        get() = TEXT_QUEUED

}
