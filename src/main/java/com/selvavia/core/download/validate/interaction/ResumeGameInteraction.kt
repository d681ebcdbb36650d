/*
 * Handles a tap on a game whose download may already exist, choosing the action by the task status
 * read from the repository. A running download is left alone and a paused one resumes. Any other
 * status, including an unexpected one, rebuilds the validation chain to restart the download.
 */
package com.selvavia.core.download.validate.interaction

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.id
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Game

class ResumeGameInteraction(private val isOneClickInstall: Boolean = true) : IGameInteraction {
    override fun execute(activity: AppCompatActivity, game: Game) {
        val apkStatus = DownloadRepository.queryTaskStatus(game.id)
        when (apkStatus) {
            ApkStatus.DOWNLOADING -> {
                // 正在下载时不做处理
            }
            ApkStatus.PAUSED -> {
                // 如果暂停了，点击的就是继续下载
                DownloadHelper.resume(game.id, false)
                // The ad is skipped in one-click install mode, and that mode is the constructor's
                // default.
                if (!isOneClickInstall) {
                    TTAd.showDownloadUpdateGameAd(game)
                }
            }
            else -> {
                ValidateChainCreator.restartDownload(game, isOneClickInstall)
            }
        }
    }
}
