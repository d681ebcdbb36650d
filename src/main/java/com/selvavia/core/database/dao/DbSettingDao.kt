/*
 * Room queries for the DbSetting key/value table: read every row or one row by key, and write rows
 * so that a clashing key replaces the old row.
 */
package com.selvavia.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DbSettingDao {

    @Query("select * from DbSetting")
    fun getAllSetting(): List<DbSetting>

    /**
     * Returns null when no row has the key, which getAppContentTab treats as no stored tab.
     */
    @Query("select * from DbSetting where `key` =:key")
    fun getValue(key: String): DbSetting?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(entity: DbSetting)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSetting(entity: DbSetting)
}
