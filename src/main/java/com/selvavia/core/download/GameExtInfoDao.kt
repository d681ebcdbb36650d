/*
 * Room data access for GameExtInfo rows. Inserts replace any row that has the same id, reads
 * return every row or one row by id, and deletes work by entity or by id.
 */
package com.selvavia.core.download

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GameExtInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameExtInfo(entity: GameExtInfo)

    @Query("select * from GameExtInfo")
    fun getAllGameExtInfo(): MutableList<GameExtInfo>

    @Delete
    fun deleteGameExtInfo(entity: GameExtInfo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGameExtInfo(entity: GameExtInfo)


    /**
     * Returns null when no row has that id.
     */
    @Query("select * from GameExtInfo where id = :id")
    fun getGameExtInfoById(id: String): GameExtInfo?

    @Query("DELETE FROM GameExtInfo WHERE id = :id")
    fun deleteById(id: String)
}
