/*
 * Builds the validator chain that runs before installing a game, with the success step tagged
 * install. VA games pass permission, game space, a VA install step that receives isZipped, and a
 * Google apps check. One-click installs go straight to success, and any other game gets only the
 * permission check before success.
 */
package com.selvavia.core.download.validate.chain

import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.download.validate.validator.GameSpaceValidator
import com.selvavia.core.download.validate.validator.GoogleAppsValidator
import com.selvavia.core.download.validate.validator.InstallVaGameWithDialogValidator
import com.selvavia.core.download.validate.validator.PermissionValidator
import com.selvavia.core.download.validate.validator.ValidateSuccessfullyValidator
import com.selvavia.shell.data.Game

class InstallValidateChainCreator(
    private val isOneClickInstall: Boolean,
    private val isZipped: Boolean,
    _game: Game
) : ValidateChainCreator(_game) {

    override fun initValidator(): DownloadValidator {
        // Unlike the download chain, the game is used as given, with no run-type override before
        // the VA test.
        val isVaGame = game.isVaGame()
        val validateSuccessfullyValidator =
            ValidateSuccessfullyValidator(
                isOneClickInstall,
                 "install",
                game
            )
        val validator = when {
            // VA is tested first, so a VA game gets the full chain even when one-click install is
            // set.
            isVaGame -> {
                val googleAppsValidator =
                    GoogleAppsValidator(game, validateSuccessfullyValidator)
                val installVaGameWithDialogValidator =
                    InstallVaGameWithDialogValidator(isZipped, game, googleAppsValidator)
                val gameSpaceValidator =
                    GameSpaceValidator(game, installVaGameWithDialogValidator)
                PermissionValidator(
                    isShowDialog = true,
                    _game = game,
                    _next = gameSpaceValidator
                )
            }

            isOneClickInstall -> {
                validateSuccessfullyValidator
            }

            else -> {
                // isZipped has no effect outside the VA branch.
                PermissionValidator(
                    isShowDialog = true,
                    _game = game,
                    _next = validateSuccessfullyValidator
                )
            }
        }
        return validator
    }

}
