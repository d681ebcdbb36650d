/*
 * Records game failures as crash log entries. Each handler wraps the exception in a
 * VAGameException with a fixed type: AIDL disconnection, activity launch failure or install
 * failure. It then converts the DownloadEntity into a Game and passes its details to
 * LogUtils.logCrashGame. Those details are id, name, category, run type, name tag and suffix, and
 * the VaHelper session id. They also include a system-compatibility flag from WrongSystemUseCase,
 * which checks the tag_info of the repository's stored copy of the game. Only the AIDL handler
 * accepts a missing entity, and then it falls back to the package name.
 */
package com.selvavia.core.common.utils

import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.exception.VAGameException
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.tag_info
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamedetail.domain.WrongSystemUseCase

class GameExceptionHandler {
    companion object {
        /**
         *           这个方法，我们将 DownloadEntity 转换为 Game，并记录相关崩溃信息
         */
        fun handleAIDLDisconnectError(
            methodName: String = "",
            exception: Exception,
            downloadEntity: DownloadEntity? = null,
            packageName: String? = null,
            isClearDelegateFun: Boolean = true
        ) {
            // The type marks this entry as an AIDL disconnect; content and type feed the log's
            // error fields.
            val vaGameException = VAGameException(VAGameException.Type.AIDL_DISCONNECTED, exception)
            downloadEntity?.let {
                val game = it.toGame()
                // Logs game.name, while the other two handlers log fullName.
                LogUtils.logCrashGame(
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    sessionId = VaHelper.getVAGameSessionId(game.id),
                    error = vaGameException.content,
                    errorType = vaGameException.type,
                    runType = game.runType,
                    nameTag = game.nameTag,
                    nameSuffix = game.nameSuffix,
                    isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                        DownloadRepository.findGameById(game.id)?.tag_info
                    )
                )

            } ?: run {
                // With no entity, the package name (or "") serves as both id and name. methodName
                // is prefixed to the error text, and compatibility is reported as true.
                val gameName = packageName ?: ""
                LogUtils.logCrashGame(
                    gameId = gameName,
                    gameName = gameName,
                    gameCategory = "",
                    sessionId = "",
                    error = "$methodName ${vaGameException.content}",
                    errorType = vaGameException.type,
                    runType = "",
                    nameTag = "",
                    nameSuffix = "",
                    isSystemCompatible = true
                )
            }
        }


        fun handleGameActivityLaunchFailed(
            exception: Exception,
            downloadEntity: DownloadEntity
        ) {
            // Same logging path as the AIDL case, but tagged ACTIVITY_CREATE_FAILED and always
            // backed by an entity.
            val vaGameException = VAGameException(VAGameException.Type.ACTIVITY_CREATE_FAILED, exception)
            val game = downloadEntity.toGame()
            LogUtils.logCrashGame(
                gameId = game.id,
                gameName = game.fullName,
                gameCategory = game.category,
                sessionId = VaHelper.getVAGameSessionId(game.id),
                error = vaGameException.content,
                errorType = vaGameException.type,
                runType = game.runType,
                nameTag = game.nameTag,
                nameSuffix = game.nameSuffix,
                isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                    DownloadRepository.findGameById(game.id)?.tag_info
                )
            )
        }

        fun handleGameInstallFailed(
            exception: Exception,
            downloadEntity: DownloadEntity
        ) {
            val game = downloadEntity.toGame()
            // Tagged INSTALL_FAILED; the rest matches the activity-launch handler.
            val vaGameException = VAGameException(VAGameException.Type.INSTALL_FAILED, exception)
            LogUtils.logCrashGame(
                gameId = game.id,
                gameName = game.fullName,
                gameCategory = game.category,
                sessionId = VaHelper.getVAGameSessionId(game.id),
                error = vaGameException.content,
                errorType = vaGameException.type,
                runType = game.runType,
                nameTag = game.nameTag,
                nameSuffix = game.nameSuffix,
                isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                    DownloadRepository.findGameById(game.id)?.tag_info
                )
            )
        }

    }

}
