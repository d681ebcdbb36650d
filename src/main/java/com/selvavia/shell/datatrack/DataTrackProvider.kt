/*
 * Keeps app-wide tracking state in a single object, mostly as public mutable fields that callers
 * read and write directly. Games are cached in gamePool as JSON strings keyed by id. putGame
 * merges an incoming Game into any stored copy and serializes the result again. getGame
 * deserializes a new Game on every call. init clears the game cache and the per-game trigger map,
 * but leaves every other field as it is.
 */
package com.selvavia.shell.datatrack

import com.lg.common.utils.GsonUtils
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.category
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.id
import com.selvavia.shell.data.Game
import java.util.concurrent.ConcurrentHashMap

object DataTrackProvider {
    const val FINISH_GAME__PERSONAL_CERT_PLAYING = "VA游戏启动后"
    const val FINISH_GAME__PERSONAL_CERT_DOWNLOADING = "下载游戏时"

    private val gamePool = ConcurrentHashMap<String, String>()
    val gamePersonCertTriggerType = ConcurrentHashMap<String, String>()
    var gamePersonCreateCertGame: Game? = null
    var gamePersonCreateCertSource: String? = null
    var finishGamePersonCertTriggerType: String = FINISH_GAME__PERSONAL_CERT_DOWNLOADING
    var clickGameDigestPos: Int = -1
    var userFirstPlayGame: String = ""
    var userLastPlayGame: String = ""
    var userFirstPlayTime: Long = 0
    var userRegisterTime: Long = 0
    var userLatestVisitAppTime: Long = 0
    var userLastPlayTime: Long = 0
    var recentDownloadGameId: String = ""

    var currentPageSumModule: Int = 0
    var gameUpdatingId = ConcurrentHashMap<String, Boolean>()

    /**
     * Merges newGame into oldGame in place. A field is copied only when the new value is non-empty
     * (non-null for tags) and differs from the old one, and a differing fullName copies name,
     * nameSuffix and nameTag together. For example, an old category "A" stays "A" when the new one
     * is "", but becomes "B" when the new one is "B". Every localVar key in newGame overwrites the
     * old entry, with a null value stored as an empty string, while keys found only in oldGame
     * remain. Nothing happens when oldGame is null.
     */
    private fun updateGame(oldGame: Game?, newGame: Game) {
        if (oldGame != null) {
            if (newGame.fullName.isNotEmpty() && oldGame.fullName != newGame.fullName) {
                oldGame.name = newGame.name
                oldGame.nameSuffix = newGame.nameSuffix
                oldGame.nameTag = newGame.nameTag
            }
            if (newGame.category.isNotEmpty() && oldGame.category != newGame.category) {
                oldGame.category = newGame.category
            }
            if (newGame.runType.isNotEmpty() && oldGame.runType != newGame.runType) {
                oldGame.runType = newGame.runType
            }
            if (newGame.tags != null && oldGame.tags != newGame.tags) {
                oldGame.tags = newGame.tags
            }

            if (newGame.localVar.isNotEmpty()) {
                newGame.localVar.keys.forEach {
                    oldGame.localVar[it] = newGame.localVar[it] ?: ""
                }
            }
        }
    }

    fun getGame(id: String): Game? {
        // Each call returns a freshly parsed instance, so changes to it reach the pool only
        // through another putGame.
        return gamePool[id]?.let {
            GsonUtils.fromJson(it, Game::class.java)
        }
    }

    fun init() {
        gamePool.clear()
        gamePersonCertTriggerType.clear()
    }

    fun putGame(game: Game): DataTrackProvider {
        // 更新 game
        val oldGame = getGame(game.id)
        updateGame(oldGame, game)

        // With no stored entry, the incoming game is saved unchanged. The method returns the
        // object itself so calls can be chained.
        if (oldGame == null) {
            gamePool.put(game.id, GsonUtils.toJson(game))
        } else {
            gamePool.put(game.id, GsonUtils.toJson(oldGame))
        }
        return this
    }

    fun putGamePersonCertTriggerType(id: String, value: String) {
        gamePersonCertTriggerType[id] = value
    }

    fun serialDataTrackProvider() {
        GsonUtils.toJson(this)
    }

}
