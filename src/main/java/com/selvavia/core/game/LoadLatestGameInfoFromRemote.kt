/*
 * Checks local downloads against the server: it requests info for every download id, handles
 * entries the server no longer returns, then emits the hasImported flag unchanged with a map from
 * game id to Game.
 */
package com.selvavia.core.game

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.id
import com.selvavia.core.extension.isRunningDownloadTask
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadLatestGameInfoFromRemote(
    collector: FlowCollector<Pair<Boolean, HashMap<String, Game>>>,
    downloadList: Set<DownloadEntity>,
    apiService: ApiService,
    hasImported: Boolean,
) {
    val gameIds = downloadList.map { it.id }
    val games = apiService.loadGamesById(mapOf("game_ids" to gameIds).toRequestBody())
    // 将远端服务端没有信息的游戏标记为删除
    val deleteDownloadList = downloadList.filter { localItem ->
        games.find { it.id == localItem.id } == null
    }
    // Each stale entry gets its own update, delete and download-list refresh, so with no stale
    // entries none of these run.
    deleteDownloadList.forEach {
        val updates = mutableListOf<DownloadEntity>()
        val deletes = mutableListOf<DownloadEntity>()
        if (it.isVaGame) {
            // 虚拟空间游戏，设置为已删除
            it.isDeleted = true
            updates.add(it)
        } else {
            // A running task is only flagged, so its row stays while the download is active.
            if (it.isRunningDownloadTask()) {
                // 下载任务仍在运行，设置为已删除
                it.isDeleted = true
                updates.add(it)
            } else {
                // 其他下载项直接从表中删除
                deletes.add(it)
            }
        }
        GameInfoRepository.downloadDao.updateDownloadEntities(updates)
        GameInfoRepository.downloadDao.deleteDownloadEntities(deletes)
        DownloadRepository.updateDownloadList()
    }
    // Only games the server returned are keyed here; a repeated id keeps the last game.
    val hashMap = hashMapOf<String, Game>()
    games.forEach {
        hashMap[it.id] = it
    }
    collector.emit(hasImported to hashMap)
}
