/*
 * Saves game crash records as JSON crash logs in ClientSettings. handleGameActivityLaunchFailed
 * logs a failed activity launch from data the caller already holds. init installs a handler on the
 * calling thread that rebuilds the game's details from its stored start parameters when an
 * uncaught exception arrives. Both paths build the log through LogUtils.getCrashGameLogJson with
 * the same argument order. They differ in the exception type and in how the system-requirement
 * flag is obtained. After logging, the crash handler relaunches the package and then hands the
 * exception to whichever handler was installed before.
 */
package com.selvavia.gamespace.shell.core.common.utils

import android.content.Context
import com.selvavia.core.exception.VAGameException
import com.gallavex.log.utlis.LogUtils
import com.lg.common.utils.GsonUtils
import com.lody.virtual.client.settings.ClientSettings
import com.selvavia.gamespace.utils.GameSessionUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.shell.data.DownloadEntity
import com.selvavia.shell.data.QuerySDGHelper
import com.belrofen.sdk.client.ClientStartParams
import com.belrofen.sdk.log.LogUtils2
import com.belrofen.sdk.utils.VirtualAppUtils
import kotlin.jvm.JvmStatic

class GameExceptionHandler {

    companion object {

        @JvmStatic
        fun handleGameActivityLaunchFailed(
            exception: Exception, downloadEntity: DownloadEntity,
            sessioinId: String,
            isMeetSystemRequest: Boolean
        ) {
            // The caught exception is wrapped with ACTIVITY_CREATE_FAILED, and its content and
            // type reason fill the log's error fields.
            val gameException = VAGameException(VAGameException.Type.ACTIVITY_CREATE_FAILED, exception)
            val json = LogUtils.getCrashGameLogJson(
                downloadEntity.id,
                downloadEntity.displayName,
                downloadEntity.getGameType(),
                sessioinId,
                gameException.content,
                StaticsUtil.getGsVersionName(),
                StaticsUtil.getGsArchBit(),
                gameException.type.reason,
                downloadEntity.getNameSuffix(),
                downloadEntity.getNameTag(),
                MirrorMapUtils.isMirrored2(),
                isMeetSystemRequest
            )
            ClientSettings.getInstance().saveCrashLog(json)
        }

        @JvmStatic
        fun init(context: Context, packageName: String) {
            // This is read before the replacement so the new handler can chain to it. Reading it
            // afterwards would return the new handler itself and recurse.
            val originalExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
            // Only the thread that calls init gets this handler, and other threads keep their own.
            Thread.currentThread().uncaughtExceptionHandler =
                Thread.UncaughtExceptionHandler { thread, e ->
                    val originalParamsJson =
                        ClientSettings.getInstance().getStartParamsJson(packageName)
                    // A parse failure is logged and yields null, and a null result also falls back
                    // to default ClientStartParams, so params is never null below. Inside the
                    // catch, e is the parse error, not the crash.
                    val params = try {
                        GsonUtils.fromJson(originalParamsJson, ClientStartParams::class.java)
                    } catch (e: java.lang.Exception) {
                        LogUtils2.debug("获取启动参数失败:$e")
                        null
                    } ?: ClientStartParams()

                    // If no active game is found, no crash log is saved, but the relaunch and
                    // chaining below still run.
                    val activeEntity =
                        QuerySDGHelper.reflashActiveGame(packageName, params.gameId)

                    // A missing application context is classed as a failure while creating the
                    // application, and any other crash counts as the game crashing itself.
                    val gameException = if (context.applicationContext == null) {
                        VAGameException(
                            VAGameException.Type.APPLICATION_CREATE_FAILED,
                            e
                        )
                    } else {
                        VAGameException(VAGameException.Type.GAME_CRASH_SELF, e)
                    }

                    activeEntity?.let { entity ->
                        val json = LogUtils.getCrashGameLogJson(
                            entity.id,
                            entity.displayName,
                            entity.getGameType(),
                            GameSessionUtils.getSessionId2(entity.id),
                            gameException.content,
                            StaticsUtil.getGsVersionName(),
                            StaticsUtil.getGsArchBit(),
                            gameException.type.reason,
                            entity.getNameSuffix(),
                            entity.getNameTag(),
                            MirrorMapUtils.isMirrored2(),
                            WrongSystemUseCase.isMeetSystemRequire(
                                params.androidSdkVersionOfGame,
                                GsonUtils.fromJsonList(params.wrongSystem)
                            )
                        )
                        ClientSettings.getInstance().saveCrashLog(json)
                    }

                    // The relaunch comes before delegating, because the previous handler may end
                    // the process.
                    VirtualAppUtils.launchApp(packageName, 0)
                    originalExceptionHandler?.uncaughtException(thread, e)
                }
        }
    }

}
