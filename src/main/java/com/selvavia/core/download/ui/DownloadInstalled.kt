/*
 * Installed UI state at progress 100: the label reads "加速" when canSpeed is set, else "打开", while
 * triggerType is always "打开游戏".
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 已安装
 *
 */
data class DownloadInstalled(
    private val _game: Game,
    val canSpeed: Boolean,
    private val _extension: Extension
) : DownloadStateUi(100f, _game, _extension) {
    override val text: String get() {
        return if (canSpeed) "加速" else "打开"
    }

    override val triggerType: String get() {
        return "打开游戏"
    }

}
