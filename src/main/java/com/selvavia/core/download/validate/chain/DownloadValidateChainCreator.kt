/*
 * Builds the validator chain that runs before a game download, picking one of four chain shapes.
 * Each validator is constructed with its successor, so every chain is assembled back to front and
 * the returned value is the head whose validate call starts the run. Every shape ends in
 * ValidateSuccessfullyValidator, which receives the one-click flag and a page name. The base class
 * calls initValidator from launch.
 */
package com.selvavia.core.download.validate.chain

import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.validate.validator.CpuArchitectureValidator
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.download.validate.validator.GameSpaceValidator
import com.selvavia.core.download.validate.validator.GameSpeedValidator
import com.selvavia.core.download.validate.validator.PackageValidator
import com.selvavia.core.download.validate.validator.PermissionValidator
import com.selvavia.core.download.validate.validator.PersonVerifiedValidator
import com.selvavia.core.download.validate.validator.StorageValidator
import com.selvavia.core.download.validate.validator.SystemVersionValidator
import com.selvavia.core.download.validate.validator.ThirdPackageCheckValidator
import com.selvavia.core.download.validate.validator.ValidateSuccessfullyValidator
import com.selvavia.core.extension.isExtPlugin
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.data.Game

class DownloadValidateChainCreator(
    private val isOneCLickInstall: Boolean,
    private val isRestartDownload: Boolean,
    game: Game
) : ValidateChainCreator(game) {

    override fun initValidator(): DownloadValidator {
        // The possibly overridden copy only decides whether the VA branch is taken; every
        // validator below still receives the original game.
        val tempGame = SDGGameController.maybeOverrideRunTypeByPhoneEnviBeforeDownloadGame(game)
        val isVaGame = tempGame.isVaGame()
        // The page name handed to the success step is restart_download for restarts and download
        // otherwise.
        val prevPageName = if (isRestartDownload) "restart_download" else "download"
        val validateSuccessfullyValidator =
            ValidateSuccessfullyValidator(isOneCLickInstall,  prevPageName, game)
        // Branches are tested in order, so an extension plugin takes the storage-only chain even
        // when one-click install or VA also holds, and one-click install wins over VA.
        val validator = when {
            game.isExtPlugin() -> {
                StorageValidator(game, validateSuccessfullyValidator)
            }

            // One-click install order: storage, then package, then success.
            isOneCLickInstall -> {
                val packageValidator = PackageValidator(game, validateSuccessfullyValidator)
                StorageValidator(game, packageValidator)
            }

            // VA order from the head: CPU architecture, permission with dialog, game space, person
            // verification, system version, storage, package, third-party package check, success.
            isVaGame -> {
                val thirdPartValidator =
                    ThirdPackageCheckValidator(game, validateSuccessfullyValidator)
                val packageValidator = PackageValidator(game, thirdPartValidator)
                val storageValidator = StorageValidator(game, packageValidator)
                val systemVersionValidator = SystemVersionValidator(game, storageValidator)
                val personVerifiedValidator = PersonVerifiedValidator(game, systemVersionValidator)
                val gameSpaceValidator = GameSpaceValidator(game, personVerifiedValidator)
                val permissionValidator =
                    PermissionValidator(
                        isShowDialog = true,
                        _game = game,
                        _next = gameSpaceValidator
                    )
                CpuArchitectureValidator(game, permissionValidator)
            }

            else -> {
                // Other games, from the head: permission with dialog, person verification, system
                // version, storage, package, third-party package check, game speed, success; there
                // is no CPU or game-space check here.
                val gameSpeedValidator = GameSpeedValidator(game, validateSuccessfullyValidator)
                val thirdPartValidator = ThirdPackageCheckValidator(game, gameSpeedValidator)
                val packageValidator = PackageValidator(game, thirdPartValidator)
                val storageValidator = StorageValidator(game, packageValidator)
                val systemVersionValidator = SystemVersionValidator(game, storageValidator)
                val personVerifiedValidator = PersonVerifiedValidator(game, systemVersionValidator)
                PermissionValidator(
                    isShowDialog = true,
                    _game = game,
                    _next = personVerifiedValidator
                )
            }
        }
        return validator
    }

}
