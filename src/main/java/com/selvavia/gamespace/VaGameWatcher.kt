/*
 * Logs when the game becomes visible or hidden, driven by the lifecycle events of whatever owner
 * this observer is added to. On ON_START it first reloads window status and maps from
 * GameWindowManager. It then logs a visible event for the current game, but only if nothing is
 * scheduled under EVENT. On ON_STOP it logs an invisible event only while that scheduler is
 * running. So the scheduler state, not the lifecycle alone, decides which of the two events is
 * sent.
 */
package com.selvavia.gamespace

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallavex.log.utlis.LogSchedulerHelper
import com.gallavex.log.utlis.LogUtils
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.GameSessionUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.window.GameWindowManager

class VaGameWatcher : LifecycleEventObserver {

    /**
     * Key checked by both branches through isSchedulerIsRunning; changing it changes which
     * scheduler gates both the visible and the invisible log.
     */
    val EVENT = "va_game_visible"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // These loads run on every ON_START, before the game check, so they happen even
                // when no game is set.
                GameWindowManager.loadShanwanStatusFromVacoreProcess()
                GameWindowManager.loadMaps()
                // With no current game, both branches log nothing.
                GameApplicationHolder.gameInfo?.let { game ->
                    if (!LogSchedulerHelper.isSchedulerIsRunning(EVENT)) { // 调度器未运行时才上报可见事件
                        val sessionId = GameSessionUtils.getSessionId2(game.id)
                        LogUtils.logVaGameVisible(
                            sessionId,
                            game.id,
                            game.displayName,
                            game.getGameType(),
                            nameSuffix = game.getNameSuffix(),
                            nameTag = game.getNameTag(),
                            isMirror = MirrorMapUtils.isMirrored2(),
                        )
                    }
                }
            }
            // Unlike ON_START, nothing is reloaded here; only the invisible log may be sent.
            Lifecycle.Event.ON_STOP -> {
                GameApplicationHolder.gameInfo?.let { game ->
                    if (LogSchedulerHelper.isSchedulerIsRunning(EVENT)) {
                        val sessionId = GameSessionUtils.getSessionId2(game.id)
                        // Suffix, tag and mirror flag are passed by position here, in the same
                        // order the visible call names them.
                        LogUtils.logVaGameInVisible(
                            sessionId,
                            game.id,
                            game.displayName,
                            game.getGameType(),
                            game.getNameSuffix(),
                            game.getNameTag(),
                            MirrorMapUtils.isMirrored2(),
                        )
                    }
                }
            }
            else -> {
            }
        }
    }
}
