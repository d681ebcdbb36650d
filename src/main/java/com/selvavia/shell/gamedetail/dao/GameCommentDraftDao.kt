/*
 * Room DAO for comment drafts keyed by id. A lookup returns null when no draft exists, an insert
 * replaces any row with the same key, and a delete removes the row that matches the draft's key.
 */
package com.selvavia.shell.gamedetail.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvavia.shell.gamedetail.data.GameCommentDraft

@Dao
interface GameCommentDraftDao {

    @Query("select * from GameCommentDraft where id = :id")
    fun getGameCommentDraftById(id: String): GameCommentDraft?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameCommentDraft(gameCommentDraft: GameCommentDraft)

    @Delete
    fun deleteGameCommentDraft(gameCommentDraft: GameCommentDraft)
}
