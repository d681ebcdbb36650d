/*
 * Turns a Game plus playback position into analytics events sent through LogUtils: play error,
 * seek, mute toggle, and play or pause. Placement context (source, module, sequence) comes from an
 * explicit map for errors and from game.localVar for the rest. Missing values fall back to empty
 * strings or -1. Progress is sent as toTwoDigits plus "%" and the timestamp via toString, so the
 * -1 from getCurrentTimestamp is logged as "-1.0".
 */
package com.selvavia.core.player

import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.toTwoDigits
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.data.Game

object PlayerLogHelper {

    /**
     * pageHashMap may be null or lack keys. Each field then takes its default rather than failing.
     */
    fun logVideoError(
        game: Game,
        progress: Float,
        currentTimestamp: Float,
        pageHashMap: Map<String, String?>? = null
    ) {
        val source = pageHashMap?.get("source") ?: ""
        val moduleId = pageHashMap?.get("module_id") ?: ""
        val moduleName = pageHashMap?.get("module_name") ?: ""
        // A null map or key gives -1, but a present non-numeric value such as "a" makes toInt
        // throw NumberFormatException.
        val moduleSequence = pageHashMap?.get("module_sequence")?.toInt() ?: -1
        // Unlike moduleSequence, sequence stays a String and defaults to "-1" rather than "".
        val sequence = pageHashMap?.get("sequence") ?: "-1"
        val tagIndex = pageHashMap?.get("tag_content") ?: ""
        val gameId = game.id
        val gameName = game.name
        val gameCategory = game.category
        // Labels the game "更新" (update) when isUpdate is true, else "下载" (download).
        val gameState = if (game.isUpdate) "更新" else "下载"
        val gameRunType = game.runType
        // The run type here comes straight from game.runType, while the other events use
        // SDGGameController.getRealGameRunTypeText.
        LogUtils.logVideoPlayError(
            gameId,
            gameName,
            gameCategory,
            gameRunType,
            gameState,
            source,
            moduleId,
            moduleName,
            moduleSequence,
            sequence,
            progress.toTwoDigits() + "%",
            currentTimestamp.toString(),
            tagIndex,
            game.nameSuffix,
            game.nameTag
        )
    }

    /**
     * Only source is read from localVar. Module fields are not sent with seek events.
     */
    fun logVideoMove(game: Game, progress: Float, currentTimestamp: Float) {
        // Throws ClassCastException if the stored value is non-null and not a String.
        val source = game.localVar["source"] ?: ""
        val gameId = game.id
        val gameName = game.name
        val gameCategory = game.category
        // "启动" (launch) when isVaGame is true, else "下载" (download). The same rule is used in the
        // mute and playing events.
        val gameMode = if (game.isVaGame()) "启动" else "下载"
        val gameFrameType = SDGGameController.getRealGameRunTypeText(game)
        LogUtils.logVideoMove(
            source,
            gameId,
            gameName,
            gameCategory,
            gameMode,
            gameFrameType,
            progress.toTwoDigits() + "%",
            currentTimestamp.toString(),
            game.nameSuffix,
            game.nameTag
        )
    }

    /**
     * The mute flag picks the event: true logs silent-active, false logs silent-cancel, both with
     * the same fields.
     */
    fun logVideoMute(game: Game, mute: Boolean, progress: Float, currentTimestamp: Float) {
        val source = game.localVar["source"] ?: ""
        val moduleId = game.localVar["module_id"] ?: ""
        val moduleName = game.localVar["module_name"] ?: ""
        // moduleSequence here is passed through as a String with "" as default, unlike the -1 Int
        // used for errors.
        val moduleSequence = game.localVar["module_sequence"] ?: ""
        val sequence = game.localVar["sequence"] ?: ""
        val gameId = game.id
        val gameName = game.name
        val gameCategory = game.category
        val gameMode = if (game.isVaGame()) "启动" else "下载"
        val gameType = SDGGameController.getRealGameRunTypeText(game)
        if (mute) {
            LogUtils.logVideoSilentActive(
                source,
                moduleId,
                moduleName,
                moduleSequence,
                gameId,
                gameName,
                gameCategory,
                gameMode,
                gameType,
                sequence,
                progress.toTwoDigits() + "%",
                currentTimestamp.toString(),
                game.nameSuffix,
                game.nameTag
            )
        } else {
            LogUtils.logVideoSilentCancel(
                source,
                moduleId,
                moduleName,
                moduleSequence,
                gameId,
                gameName,
                gameCategory,
                gameMode,
                gameType,
                sequence,
                progress.toTwoDigits() + "%",
                currentTimestamp.toString(),
                game.nameSuffix,
                game.nameTag
            )
        }
    }

    /**
     * isPlaying picks logVideoPlay when true and logVideoStop when false. Both receive identical
     * field lists.
     */
    fun logVideoPlaying(game: Game, isPlaying: Boolean, progress: Float, currentTimestamp: Float) {
        val source = game.localVar["source"] ?: ""
        val moduleId = game.localVar["module_id"] ?: ""
        val moduleName = game.localVar["module_name"] ?: ""
        val moduleSequence = game.localVar["module_sequence"] ?: ""
        val sequence = game.localVar["sequence"] ?: ""
        val gameId = game.id
        val gameName = game.name
        val gameCategory = game.category
        val gameMode = if (game.isVaGame()) "启动" else "下载"
        val gameFrameType = SDGGameController.getRealGameRunTypeText(game)
        if (isPlaying) {
            LogUtils.logVideoPlay(
                source,
                moduleId,
                moduleName,
                moduleSequence,
                gameId,
                gameName,
                gameCategory,
                gameMode,
                gameFrameType,
                sequence,
                progress.toTwoDigits() + "%",
                currentTimestamp.toString(),
                game.nameSuffix,
                game.nameTag
            )
        } else {
            LogUtils.logVideoStop(
                source,
                moduleId,
                moduleName,
                moduleSequence,
                gameId,
                gameName,
                gameCategory,
                gameMode,
                gameFrameType,
                sequence,
                progress.toTwoDigits() + "%",
                currentTimestamp.toString(),
                game.nameSuffix,
                game.nameTag
            )
        }
    }

}
