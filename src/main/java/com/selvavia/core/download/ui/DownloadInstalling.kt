/*
 * Installing UI state, fixed at progress 100, whose label is always "安装中" whatever the extension
 * style.
 */
package com.selvavia.core.download.ui

import com.selvavia.shell.data.Game

/**
 * 安装中
 *
 */
data class DownloadInstalling(
    private val _game: Game,
    private val _extension: Extension
) : DownloadStateUi(100f, _game, _extension) {

    override val text: String get() {
        return "安装中"
    }

}
