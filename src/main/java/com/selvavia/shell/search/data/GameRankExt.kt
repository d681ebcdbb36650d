/*
 * Builds the text shown for a hot-rank entry. A mirrored game reads from its mirror data instead
 * of itself. Entries of type "term" show their term word, or empty if it is null. Other entries
 * show their own text or, when that is null or empty, a full game name built from the name parts.
 */
package com.selvavia.shell.search.data

import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.SearchHotRank

val SearchHotRank.SearchRankGame.displayText: String
    get() {
        val rankGame = if (isMirrorGame) {
            // Not null here, because isMirrorGame already requires mirrorData to be non-null.
            this.mirrorData!!
        } else {
            this
        }
        return rankGame.text
    }

private val SearchHotRank.SearchRankGame.text: String
    get() {
        if (type == "term") {
            return this.termWord ?: ""
        } else {
            val text = this._text
            if (text.isNullOrEmpty()) {
                return Game.getFullName(
                    this.gameName,
                    this._gameNameSuffix,
                    this._gameNameTag,
                    this.gameNameSuffixContract
                )
            }
            return text
        }
    }

/**
 * Mirror data alone is not enough; the repository must also report the game as mirrored.
 */
val SearchHotRank.SearchRankGame.isMirrorGame: Boolean
    get() = mirrorData != null && GameInfoRepository.isGameMirrored(gameId)
