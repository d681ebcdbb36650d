/*
 * UI state for a finished download, fixed at progress 100, labelled "打开" for a VA game and "安装"
 * otherwise.
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 已下载
 *
 */
data class DownloadDownloaded(
    private val isVaGame: Boolean,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(100f, _game, _extension) {

    override val text: String get() {
        return if (isVaGame) "打开" else "安装"
    }

}
