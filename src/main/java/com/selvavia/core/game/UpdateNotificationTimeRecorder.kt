/*
 * Stamps the first list of records with one shared current time and zeroes the second list's
 * notification times.
 */
package com.selvavia.core.game

import com.selvavia.core.download.DownloadEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private suspend fun recordUpdateNotificationTime(
    modifyUpdateNotifyTimeGames: ArrayList<DownloadEntity>,
    resetUpdateNotifyTimeGames: ArrayList<DownloadEntity>
) {
    coroutineScope {
        flow {
            val time = System.currentTimeMillis()
            for (game in modifyUpdateNotifyTimeGames) {
                game.updateNotificationTime = time
            }
            for (game in resetUpdateNotifyTimeGames) {
                game.updateNotificationTime = 0L
            }
            // Both lists are written in one DAO call on the IO dispatcher; downloadDao must
            // already have been set by GameInfoRepository.init, or reading it throws.
            GameInfoRepository.downloadDao.updateDownloadEntities(
                modifyUpdateNotifyTimeGames + resetUpdateNotifyTimeGames
            )
            emit(Unit)
        }.flowOn(Dispatchers.IO)
            .collect()
    }
}
