/*
 * UI state for a copy in progress; with bold style the label adds the progress text in full-width
 * parentheses, otherwise it reads just "复制中".
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 复制中
 *
 */
data class DownloadCopping(
    private val _progress: Float,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {
    override val text: String get() {
        return if (extension.useBoldStyle) "复制中（${progress.toProgressText()}）" else "复制中"
    }
}
