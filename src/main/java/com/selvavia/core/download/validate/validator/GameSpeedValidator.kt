/*
 * A validation step that queues a speed dialog task when ClashHelper says the game can be sped up,
 * then always passes to the next validator.
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.download.validate.uitask.GameSpeedDialogUiTask
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.data.Game

class GameSpeedValidator(
    _game: Game,
    _next: DownloadValidator? = null
) : DownloadValidator(_game, _next) {

    override suspend fun validate() {
        super.validate()
        if (ClashHelper.isGameCanSpeed(game)) {
            handleUiTask(GameSpeedDialogUiTask(this))
        }
        next()
    }

}
