/*
 * Parcelable holder pairing a game with the id, name, suffix and tag of its origin game.
 */
package com.selvavia.core.game

import android.os.Parcelable

import com.selvavia.shell.data.Game

import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleFrame(
    val game: Game,
    val originGameId: String,
    val originGameName: String,
    val originNameSuffix: String,
    val originNameTag: String,
) : Parcelable
