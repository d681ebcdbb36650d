/*
 * Marks download-list entries as seen and sets or clears a game's update-ignore time. Each public
 * suspend method builds a one-shot flow that writes through downloadDao on Dispatchers.IO, calls
 * updateDownloadList, emits Unit, and is collected at once, so the caller suspends until the write
 * is done.
 */
package com.selvavia.shell.gamecenter.downloadcenter

import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.isRunningDownloadTask
import com.selvavia.core.extension.isUpdatableGameWithoutIgnored
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadCenterRepository @Inject constructor (
    private val downloadDao: DownloadDao,
    private val downloadRepository: DownloadRepository,
) {

    suspend fun updateDownloadingEntitiesToSeen() {
        val seenEntities = flow {
            val entities = downloadRepository.getDownloadList()
                .filter { !it.hasDownloadSeen && it.isRunningDownloadTask() }
            val ids = entities.map { it.id }
            // On an empty list the DAO write and the list refresh are skipped, but Unit is still
            // emitted.
            if (ids.isNotEmpty()) {
                downloadDao.updateDownloadedGamesToSeen(ids, true)
                downloadRepository.updateDownloadList()
            }
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        // collect() with no action only runs the flow to completion.
        seenEntities.collect()
    }

    suspend fun updateUpdatableGamesToSeen() {
        val flow = flow {
            val entities = downloadRepository.getDownloadList()
                .filter { it.isUpdatableGameWithoutIgnored() && !it.hasUpdatableSeen }
            val ids = entities.map { it.id }
            if (ids.isNotEmpty()) {
                downloadDao.updateUpdatableGamesToSeen(ids, true)
                downloadRepository.updateDownloadList()
            }
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        flow.collect()
    }

    suspend fun ignoreUpdate(gameId: String) {
        val flow = flow {
            // The current time in milliseconds becomes the ignore time, and cancelIgnore writes 0L
            // for the same game.
            val ignoreTime = System.currentTimeMillis()
            downloadDao.updateIgnoreUpdateTime(gameId, ignoreTime)
            DownloadRepository.updateDownloadList()
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        flow.collect()
    }

    suspend fun cancelIgnore(gameId: String) {
        val flow = flow {
            downloadDao.updateIgnoreUpdateTime(gameId, 0L)
            DownloadRepository.updateDownloadList()
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        flow.collect()
    }

}
