/*
 * Refreshes installed-game info as one flow chain: local package info loads stored games, which
 * pass through requireRegionSetting and filterNotBlockedGames, are imported to the database, then
 * are matched against remote data. The latest-wins operators cancel work still running for an
 * older value when a newer upstream value arrives. Upstream stages run on Dispatchers.IO, while
 * collection stays on the caller's context.
 */
package com.selvavia.core.game

import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.filterNotBlockedGames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

suspend fun GameInfoRepository.getInstalledGameInfo(isInit: Boolean) {
    val localFlow = DownloadRepository.getLocalPackageInfoList(isInit).transformLatest { list ->
        if (list.isNotEmpty()) {
            GameInfoRepository.checkHasGameUninstalled()
        }
        emitAll(GameInfoRepository.loadGamesByPackageNames(list))
    }
    val regionFlow = localFlow.requireRegionSetting()
    val filterNotBlocked = regionFlow.filterNotBlockedGames().mapLatest { games ->
        GameInfoRepository.importGameToDatabase(games)
    }.transformLatest {
        emitAll(GameInfoRepository.loadLatestGameInfoFromRemote(it.first, it.second))
    }
    // Errors are swallowed so the collection ends quietly
    filterNotBlocked.flowOn(Dispatchers.IO).catch { }.collectLatest {
        // In the remote result pair, the first value gates markUpdateSucc, and the second is a map
        // whose checks run only when it has entries.
        if (it.first) {
            GameInfoRepository.markUpdateSucc()
        }
        if (!it.second.isEmpty()) {
            GameInfoRepository.checkExpiredForMirror(it.second)
            GameInfoRepository.checkForHidden(it.second)
            GameInfoRepository.checkForUpdates(it.second)
            DownloadRepository.resetGamesFromRemote(it.second.values.toList())
        }
    }
}
