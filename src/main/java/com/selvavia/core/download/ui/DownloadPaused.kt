/*
 * Paused UI state that keeps the last progress; bold style labels it "继续" with the progress in
 * ASCII parentheses, otherwise just "继续".
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 已暂停
 *
 */
data class DownloadPaused(
    private val _progress: Float,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {
    override val text: String get() {
        return if (extension.useBoldStyle)
            "继续(${progress.toProgressText()})"
        else
            "继续"
    }

}
