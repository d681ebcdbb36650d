/*
 * Parcelable bundle of a game, a progress value defaulting to 0, and an optional existing comment.
 */
package com.selvavia.shell.gamedetail.data

import android.os.Parcelable
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameCommentDestination(
    val game: Game,
    val progress: Int = 0,
    val comment: GameComment? = null
) : Parcelable
