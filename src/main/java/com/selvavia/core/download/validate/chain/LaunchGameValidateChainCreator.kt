/*
 * Builds the validator chain that runs before launching a game; the success step is tagged launch
 * and always gets false for one-click install. VA games pass permission with dialog, game space,
 * person verification and a Google apps check before success.
 */
package com.selvavia.core.download.validate.chain

import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.download.validate.validator.GameSpaceValidator
import com.selvavia.core.download.validate.validator.GoogleAppsValidator
import com.selvavia.core.download.validate.validator.PermissionValidator
import com.selvavia.core.download.validate.validator.PersonVerifiedValidator
import com.selvavia.core.download.validate.validator.ValidateSuccessfullyValidator
import com.selvavia.shell.data.Game

class LaunchGameValidateChainCreator(game: Game) : ValidateChainCreator(game) {

    override fun initValidator(): DownloadValidator {
        val isVaGame = game.isVaGame()
        val validateSuccessfullyValidator =
            ValidateSuccessfullyValidator(
                false,
                "launch",
                game
            )
        // Only VA games get checks; any other game goes directly to the success step with no
        // permission or verification.
        val validator = if (isVaGame) {
            val googleAppsValidator = GoogleAppsValidator(game, validateSuccessfullyValidator)
            val personVerifiedValidator = PersonVerifiedValidator(game, googleAppsValidator)
            val gameSpaceValidator = GameSpaceValidator(game, personVerifiedValidator)
            PermissionValidator(isShowDialog = true, _game = game, _next = gameSpaceValidator)
        } else {
            validateSuccessfullyValidator
        }
        return validator
    }

}
