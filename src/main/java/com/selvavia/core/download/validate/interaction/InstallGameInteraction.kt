/*
 * Installs an already downloaded game by looking up its download record by game id and passing
 * that record to SDGGameController. If no record exists, it returns without any message.
 */
package com.selvavia.core.download.validate.interaction

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.id
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.data.Game

class InstallGameInteraction : IGameInteraction {
    override fun execute(activity: AppCompatActivity, game: Game) {
        val entity = DownloadRepository.findDownloadEntityById(game.id)
        if (entity == null) {
            return
        }
        SDGGameController.installDownloadGame(entity)
    }
}
