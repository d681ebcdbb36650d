/*
 * Queued download state for a game: it keeps the given progress and replaces the base label with
 * its own fixed text.
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

data class DownloadQueued(
    private val _progress: Float,
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(_progress, _game, _extension) {

    override val text: String get() {
        return "等待"
    }
}
