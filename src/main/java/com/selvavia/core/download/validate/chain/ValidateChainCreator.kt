/*
 * Base for the chain builders plus the entry points that pick one. Each companion function except
 * installGame first records the game and a person-cert trigger type with DataTrackProvider, then
 * builds a creator and hands it to DownloadValidateUseCase through start. launch builds the chain
 * from initValidator and suspends while its head validates.
 */
package com.selvavia.core.download.validate.chain

import com.selvavia.core.download.domain.DownloadValidateUseCase
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.extension.id
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackProvider

sealed class ValidateChainCreator(val game: Game) {

    /**
     * Each call builds a new chain rather than reusing an earlier one.
     */
    suspend fun launch() {
        initValidator().validate()
    }

    /**
     * Hands this creator to the use case instead of validating directly.
     */
    fun start() {
        DownloadValidateUseCase.start(this)
    }

    abstract fun initValidator(): DownloadValidator

    companion object {

        private const val TRIGGER_TYPE_OPEN = "打开游戏"
        private const val TRIGGER_TYPE_UPDATE = "更新游戏"
        private const val TRIGGER_TYPE_DOWNLOAD = "下载游戏"

        /**
         * Unlike the other entry points, records no tracking data before starting.
         */
        fun installGame(game: Game, isOneClickInstall: Boolean = false, isZipped: Boolean = false) {
            InstallValidateChainCreator(isOneClickInstall, isZipped, game).start()
        }

        fun launchGame(game: Game) {
            DataTrackProvider
                .putGame(game)
                .putGamePersonCertTriggerType(game.id, TRIGGER_TYPE_OPEN)
            LaunchGameValidateChainCreator(game).start()
        }

        /**
         * A fresh download is tagged with TRIGGER_TYPE_UPDATE, while restart and resume use
         * TRIGGER_TYPE_DOWNLOAD.
         */
        fun startDownload(game: Game, isOneClickInstall: Boolean = false) {
            DataTrackProvider
                .putGame(game)
                .putGamePersonCertTriggerType(game.id, TRIGGER_TYPE_UPDATE)
            DownloadValidateChainCreator(isOneClickInstall, false, game).start()
        }

        fun restartDownload(game: Game, isOneClickInstall: Boolean = false) {
            DataTrackProvider
                .putGame(game)
                .putGamePersonCertTriggerType(game.id, TRIGGER_TYPE_DOWNLOAD)
            DownloadValidateChainCreator(isOneClickInstall, true, game).start()
        }

        fun resumeDownload(game: Game, isOneClickInstall: Boolean = false) {
            DataTrackProvider
                .putGame(game)
                .putGamePersonCertTriggerType(game.id, TRIGGER_TYPE_DOWNLOAD)
            ResumeDownloadValidateChainCreator(isOneClickInstall, game).start()
        }

    }

}
