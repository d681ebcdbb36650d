/*
 * Acts as the last link of the validation chain, since its next is null. It performs the action
 * named by interactionType by passing a ValidateSuccessfullyUiTask, wrapping the matching
 * interaction, to handleUiTask. Install and launch paths may first confirm the downloaded file
 * through checkFileIsValidate. When that check fails, the download restarts through
 * ValidateChainCreator instead of proceeding. VA games are never installed here, because their
 * install action is redirected to launch.
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.utils.FileUtils
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.download.validate.interaction.DownloadGameInteraction
import com.selvavia.core.download.validate.interaction.InstallGameInteraction
import com.selvavia.core.download.validate.interaction.LaunchGameInteraction
import com.selvavia.core.download.validate.interaction.ResumeGameInteraction
import com.selvavia.core.download.validate.interaction.ToastGameInteraction
import com.selvavia.core.download.validate.uitask.ValidateSuccessfullyUiTask
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getPackageName
import com.selvavia.shell.R
import com.selvavia.shell.data.Game

class ValidateSuccessfullyValidator(
    private val isOneCLickInstall: Boolean,
    private val interactionType: String,
    _game: Game
) : DownloadValidator(_game, null) {

    private fun checkFileIsValidate(): Boolean {
        // With no stored download record, the current download is cancelled and a fresh one is
        // started, and the caller does nothing further.
        val downloadEntity = DownloadRepository.findDownloadEntityById(game.id)
        if (downloadEntity == null) {
            DownloadHelper.cancel(game.id)
            ValidateChainCreator.restartDownload(game, isOneCLickInstall)
            return false
        }
        val filePath = downloadEntity.filePath
        if (downloadEntity.isVaGame) {
            val validatePath = VaHelper.getDownloadPathByPackageName(downloadEntity.packageName)
            // A VA game's file must sit under the VA download path for its package, compared
            // case-insensitively, and must also be valid. Otherwise the user sees a corrupted-file
            // toast and the download restarts.
            if (!filePath.startsWith(validatePath, ignoreCase = true)
                || FileUtils.isFileInvalid(filePath)
            ) {
                handleUiTask(
                    ValidateSuccessfullyUiTask(
                        ToastGameInteraction(R.string.file_is_corrupted), this
                    )
                )
                ValidateChainCreator.restartDownload(game, isOneCLickInstall)
                return false
            }
        } else {
            // Non-VA files are only checked for validity, not for location.
            if (FileUtils.isFileInvalid(filePath)) {
                handleUiTask(
                    ValidateSuccessfullyUiTask(
                        ToastGameInteraction(R.string.file_is_corrupted), this
                    )
                )
                ValidateChainCreator.restartDownload(game, isOneCLickInstall)
                return false
            }
        }
        return true
    }

    private fun installGame() {
        // VA games go to launchGame, which runs its own file check, so no install interaction is
        // ever shown for them.
        if (game.isVaGame()) {
            launchGame()
            return
        }
        if (checkFileIsValidate()) {
            handleUiTask(ValidateSuccessfullyUiTask(InstallGameInteraction(), this))
        }
    }

    private fun launchGame() {
        if (game.isVaGame()) {
            // Being installed in VA skips the file check. If neither condition holds,
            // checkFileIsValidate has already restarted the download and nothing is launched.
            if (DownloadRepository.isInstalled(true, game.getPackageName()) || checkFileIsValidate()) {
                handleUiTask(ValidateSuccessfullyUiTask(LaunchGameInteraction(), this))
            }
            return
        }
        // Non-VA games launch without any file check.
        handleUiTask(ValidateSuccessfullyUiTask(LaunchGameInteraction(), this))
    }

    private fun resumeDownload() {
        handleUiTask(
            ValidateSuccessfullyUiTask(
                ResumeGameInteraction(isOneCLickInstall),
                this
            )
        )
    }

    private fun startDownload(isRestartDownload: Boolean) {
        handleUiTask(
            ValidateSuccessfullyUiTask(
                DownloadGameInteraction(isRestartDownload, isOneCLickInstall),
                this
            )
        )
    }

    override suspend fun validate() {
        super.validate()
        // An interactionType that matches none of the constants does nothing, and there is no next
        // validator to continue.
        when (interactionType) {
            ACTION_DOWNLOAD -> startDownload(false)
            ACTION_RESTART_DOWNLOAD -> startDownload(true)
            ACTION_RESUME_DOWNLOAD -> resumeDownload()
            ACTION_LAUNCH -> launchGame()
            ACTION_INSTALL -> installGame()
        }
    }

    companion object {
        const val ACTION_DOWNLOAD = "download"
        const val ACTION_LAUNCH = "launch"
        const val ACTION_INSTALL = "install"
        const val ACTION_RESTART_DOWNLOAD = "restart_download"
        const val ACTION_RESUME_DOWNLOAD = "resume_download"
    }
}
