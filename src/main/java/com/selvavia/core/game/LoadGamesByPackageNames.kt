/*
 * Looks up library games matching the given packages' names in one request and emits the returned
 * list to the collector once.
 */
package com.selvavia.core.game

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamecenter.AppPackageInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadGamesByPackageNames(
    collector: FlowCollector<List<Game>>,
    packageInfoList: List<AppPackageInfo>,
) {
    val packageNames = packageInfoList.map { it.packageName }
    // Page 1 with page size 9999 asks for all matches in a single page; names go under "packages".
    val games = GameInfoRepository.apiService.loadGamesFromGameLibrary(
        1, 9999, mapOf("packages" to packageNames).toRequestBody()
    )
    collector.emit(games)
}
