/*
 * Room entity keyed by id that holds three game lists, each stored as one comma-joined string. The
 * companion turns lists into that text and back, and CREATE_TABLE gives the SQL for the same
 * table.
 */
package com.selvavia.core.download

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Keep
@Entity(tableName = "GameExtInfo")
@Parcelize
class GameExtInfo(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    var bitGameList: String = "",
    var jiaguGameList: String = "",
    var protectGameList: String = ""
) : Parcelable {


    companion object {
        /**
         * A null list becomes "", which stringToArrayList turns back into null rather than an
         * empty list.
         */
        fun arrayListToString(list: ArrayList<String>?): String {
            return list?.joinToString(",") ?: ""
        }

        /**
         * Only the outer whitespace is trimmed, so "a, b" gives ["a", " b"]; blank or empty text
         * splits into one empty element, which becomes null.
         */
        fun stringToArrayList(string: String?): List<String>? {
            return string?.trim()?.split(",")?.toList()
                ?.let {
                    if (it.size == 1 && it[0] == "") null else it
                }
        }

        /**
         * Matches the entity: every column is non-null TEXT and id is the primary key.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `GameExtInfo` (" +
                "`id` TEXT NOT NULL, " +
                "`bitGameList` TEXT NOT NULL, " +
                "`jiaguGameList` TEXT NOT NULL, " +
                "`protectGameList` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")"
    }


}
