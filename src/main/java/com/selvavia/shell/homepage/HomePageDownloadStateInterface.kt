/*
 * Binds a game's download state to a progress button, where implementers supply the observer and
 * the default method wires both state updates and clicks.
 */
package com.selvavia.shell.homepage

import com.lg.common.extensions.setDebouncedClickListener
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.extension.updateState
import com.selvavia.core.widget.ProgressView
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackHelper

interface HomePageDownloadStateInterface {

    val downloadStateObserver: DownloadStateObserver

    fun subscribeStateUi(
        game: Game,
        data: HomePageData?,
        downloadBtn: ProgressView,
        homePageConfigure: HomePageConfigure
    ) {
        // Every state the observer reports for this game is pushed into the button.
        downloadStateObserver.setGame(game) {
            downloadBtn.updateState(it)
        }
        downloadBtn.setDebouncedClickListener {
            data?.let {
                downloadStateObserver.downloadStateUi?.let {
                    DataTrackHelper.wrapLogClickModular(
                        homePageConfigure, data.childLocation, data,
                        it.isTriggerDownload, it.triggerType
                    )
                }
            }
            // Runs even without data or state, after the tracking call, so the logged trigger
            // values are read before the click itself is handled.
            downloadStateObserver.handleClick(downloadBtn.context)
        }
    }

}
