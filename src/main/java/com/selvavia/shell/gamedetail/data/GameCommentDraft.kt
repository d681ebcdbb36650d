/*
 * Room entity and Parcelable that holds one saved comment draft: its star value and text, keyed by
 * a string id. The companion builds that id from a user and a game, and holds a matching CREATE
 * TABLE statement.
 */
package com.selvavia.shell.gamedetail.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "GameCommentDraft")
@Keep
@Parcelize
data class GameCommentDraft(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val star: Int,
    val draft: String
) : Parcelable {

    companion object {
        /**
         * Joins the two ids with a hyphen, so a user "u1" and a game "g9" give "u1-g9". Each user
         * and game pair therefore maps to one draft row.
         */
        fun generateDraftId(userId: String, gameId: String): String {
            return "$userId-$gameId"
        }

        /**
         * Mirrors the entity's three non-null fields as NOT NULL columns with `id` as the primary
         * key, so it must change whenever those fields change.
         */
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `GameCommentDraft` (" +
            "`id` TEXT NOT NULL, " +
            "`star` INTEGER NOT NULL, " +
            "`draft` TEXT NOT NULL, " +
            "PRIMARY KEY(`id`)" +
            ")"
    }

}
