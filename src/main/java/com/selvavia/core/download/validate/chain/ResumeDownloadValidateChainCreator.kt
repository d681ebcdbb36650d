/*
 * Builds the validator chain that runs when resuming a download, with the success step tagged
 * resume_download. VA games are tested first and get permission, game space and person
 * verification; one-click installs go straight to success; every other game gets permission and
 * person verification.
 */
package com.selvavia.core.download.validate.chain

import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.download.validate.validator.GameSpaceValidator
import com.selvavia.core.download.validate.validator.PermissionValidator
import com.selvavia.core.download.validate.validator.PersonVerifiedValidator
import com.selvavia.core.download.validate.validator.ValidateSuccessfullyValidator
import com.selvavia.shell.data.Game

class ResumeDownloadValidateChainCreator(
    private val isOneClickInstall: Boolean,
    _game: Game
) : ValidateChainCreator(_game) {

    override fun initValidator(): DownloadValidator {
        val isVaGame = game.isVaGame()
        val validateSuccessfullyValidator =
            ValidateSuccessfullyValidator(
                isOneClickInstall,
                "resume_download",
                game
            )
        // Built up front and shared by the VA and default branches; the one-click branch leaves it
        // unused.
        val personVerifiedValidator = PersonVerifiedValidator(game, validateSuccessfullyValidator)
        // Unlike a fresh download, no storage, package, system version or CPU check runs here.
        return if (isVaGame) {
            val gameSpaceValidator = GameSpaceValidator(game, personVerifiedValidator)
            PermissionValidator(
                isShowDialog = true,
                _game = game,
                _next = gameSpaceValidator
            )
        } else if (isOneClickInstall) {
            validateSuccessfullyValidator
        } else {
            PermissionValidator(
                isShowDialog = true,
                _game = game,
                _next = personVerifiedValidator
            )
        }
    }

}
