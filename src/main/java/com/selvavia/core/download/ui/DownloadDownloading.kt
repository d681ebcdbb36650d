/*
 * Downloading UI state that carries speed and received size alongside progress.
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 下载中
 *
 */
data class DownloadDownloading(
    private val _progress: Float,
    val speed: Float,
    val sizeReceived: Long,
    private val isVaGame: Boolean,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {

    override val text: String get() {
        // Bold style shows "加载中" for a VA game or "下载中" otherwise, with the progress in
        // parentheses; plain style shows the progress text alone.
        return if (extension.useBoldStyle) "${if (isVaGame) "加载中" else "下载中"}（${progress.toProgressText()}）" else
            progress.toProgressText()
    }

}
