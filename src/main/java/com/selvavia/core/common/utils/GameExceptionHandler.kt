package com.selvavia.core.common.utils

import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.exception.VAGameException
import com.selvavia.core.extension.getCategory
import com.selvavia.core.extension.getFullName
import com.selvavia.core.extension.getId
import com.selvavia.core.extension.getName
import com.selvavia.core.extension.getNameSuffix
import com.selvavia.core.extension.getNameTag
import com.selvavia.core.extension.getRunType
import com.selvavia.core.extension.getTag_info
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
            val vaGameException = VAGameException(VAGameException.Type.AIDL_DISCONNECTED, exception)
            // With an entity the log carries full game details and its short name; the error text
            // has no method name.
            downloadEntity?.let {
                val game = it.toGame()
                LogUtils.logCrashGame(
                    gameId = game.getId(),
                    gameName = game.getName(),
                    gameCategory = game.getCategory(),
                    sessionId = VaHelper.getVAGameSessionId(game.getId()),
                    error = vaGameException.content,
                    errorType = vaGameException.type,
                    runType = game.getRunType(),
                    nameTag = game.getNameTag(),
                    nameSuffix = game.getNameSuffix(),
                    isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                        DownloadRepository.findGameById(game.getId())?.getTag_info()
                    )
                )

            } ?: run {
                // Without an entity the package name stands in for both id and name, and the other
                // fields are blank.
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
            val vaGameException = VAGameException(VAGameException.Type.ACTIVITY_CREATE_FAILED, exception)
            val game = downloadEntity.toGame()
            LogUtils.logCrashGame(
                gameId = game.getId(),
                gameName = game.getFullName(),
                gameCategory = game.getCategory(),
                sessionId = VaHelper.getVAGameSessionId(game.getId()),
                error = vaGameException.content,
                errorType = vaGameException.type,
                runType = game.getRunType(),
                nameTag = game.getNameTag(),
                nameSuffix = game.getNameSuffix(),
                isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                    DownloadRepository.findGameById(game.getId())?.getTag_info()
                )
            )
        }

        fun handleGameInstallFailed(
            exception: Exception,
            downloadEntity: DownloadEntity
        ) {
            val game = downloadEntity.toGame()
            val vaGameException = VAGameException(VAGameException.Type.INSTALL_FAILED, exception)
            LogUtils.logCrashGame(
                gameId = game.getId(),
                gameName = game.getFullName(),
                gameCategory = game.getCategory(),
                sessionId = VaHelper.getVAGameSessionId(game.getId()),
                error = vaGameException.content,
                errorType = vaGameException.type,
                runType = game.getRunType(),
                nameTag = game.getNameTag(),
                nameSuffix = game.getNameSuffix(),
                isSystemCompatible = WrongSystemUseCase.isMeetSystemRequire(
                    DownloadRepository.findGameById(game.getId())?.getTag_info()
                )
            )
        }

    }

}
