/*
 * Download state for a silent update of a game: progress is fixed at 100, and both the label and
 * the trigger-type text are fixed strings.
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

data class DownloadSilentlyUpdatable(
    private val _game: Game,
    private val _extension: Extension,
) : DownloadStateUi(100F, _game, _extension) {

    override val text: String get() {
        return "打开"
    }

    override val triggerType: String get() {
        return "更新游戏"
    }
}
