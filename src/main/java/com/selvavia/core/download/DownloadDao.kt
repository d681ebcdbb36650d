/*
 * Room access to the DownloadEntity table, with blocking, suspend, RxJava Single, LiveData and
 * Flow reads plus bulk, by-id and single-column writes.
 */
package com.selvavia.core.download

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {

    /**
     * REPLACE removes a row that clashes on a unique key and inserts this one, so inserting an
     * existing download overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadEntity(entity: DownloadEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDownloadEntity(entity: DownloadEntity)

    /**
     * Status 3 is the code ApkStatusConverter stores for INSTALLED.
     */
    @Query("select * from DownloadEntity where status == 3")
    fun getAllDownloadedEntity(): List<DownloadEntity>

    @Query("select * from DownloadEntity")
    fun getAllDownloadEntity(): List<DownloadEntity>

    /**
     * Status 1 is the code stored for DOWNLOADING.
     */
    @Query("select * from DownloadEntity where status == 1")
    fun getAllDownloadingEntity(): List<DownloadEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadEntities(entities: List<DownloadEntity>)

    @Update()
    suspend fun updateDownloadEntities(games: List<DownloadEntity>)

    @Delete
    suspend fun susDeleteDownloadEntities(entities: List<DownloadEntity>)

    @Delete
    fun deleteDownloadEntity(entity: DownloadEntity)

    /**
     * Returns null when no row has this id; being blocking, Room rejects it on the main thread
     * unless the database allows that.
     */
    @Query("select * from DownloadEntity where id = :id")
    fun getDownloadEntityById(id: String): DownloadEntity?

    @Query("select * from DownloadEntity")
    fun getAllDownloadEntitySingle(): Single<List<DownloadEntity>>

    /**
     * This LiveData, like the Flows below, re-queries and emits again whenever the DownloadEntity
     * table changes.
     */
    @Query("select * from DownloadEntity")
    fun getAllDownloadEntityLiveData(): LiveData<List<DownloadEntity>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGameDownload(entity: DownloadEntity)


    @Delete
    suspend fun deleteDownloadEntities(entities: List<DownloadEntity>)


    @Query("select * from DownloadEntity where id = :id")
    fun getGameDownload(id: String): Flow<DownloadEntity?>


    @Query("select * from DownloadEntity")
    fun getGameDownloadList(): Flow<List<DownloadEntity>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGameDownload(entity: DownloadEntity)


    @Delete
    suspend fun deleteGameDownload(entity: DownloadEntity)


    /**
     * Deleting an id that has no row changes nothing and does not throw.
     */
    @Query("DELETE FROM DownloadEntity WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Only rows whose id is in the list change; an empty list updates no row.
     */
    @Query("UPDATE DownloadEntity SET hasUpdatableSeen = :hasSeen WHERE id IN (:ids)")
    suspend fun updateUpdatableGamesToSeen(ids: List<String>, hasSeen: Boolean)

    @Query("UPDATE DownloadEntity SET hasDownloadSeen = :hasSeen WHERE id IN (:ids)")
    suspend fun updateDownloadedGamesToSeen(ids: List<String>, hasSeen: Boolean)

    /**
     * Writes only lastDownloadTime, so other columns of the row keep their stored values.
     */
    @Query("UPDATE DownloadEntity SET lastDownloadTime = :time WHERE id = :id")
    suspend fun updateLastDownloadTime(id: String, time: Long)

    @Query("UPDATE DownloadEntity SET ignoredUpdateTime = :time WHERE id = :id")
    suspend fun updateIgnoreUpdateTime(id: String, time: Long)

}
