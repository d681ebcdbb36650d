/*
 * Wraps the API service to fetch game classification data, returning only the modules list for a
 * page's classifications and one page of games for a given classification, passed through the
 * requireRegionSetting, filterNotBlockedGames and requireGameAppointedIdList operators in that
 * order.
 */
package com.selvavia.shell.home.classify

import com.selvavia.core.extension.filterNotBlockedGames
import com.selvavia.core.game.requireGameAppointedIdList
import com.selvavia.core.game.requireRegionSetting
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameClassify
import io.reactivex.Observable
import io.reactivex.Single

class GameClassifyRepository(
    private val apiService: ApiService,
) {
    fun loadGameClassify(pageId: String): Single<List<GameClassify.Classify>> = apiService
        .getGameClassify(pageId)
        .map {
            // The rest of the classification response is dropped, so callers only ever see its
            // modules.
            it.modules
        }

    /**
     * The page and pageSize values go to the API unchanged.
     */
    fun loadGameList(pageId: String, gameClassifyId: String, page: Int, pageSize: Int): Observable<List<Game>> = apiService
        .getGameClassifyList(pageId, gameClassifyId, page, pageSize)
        .requireRegionSetting()
        .filterNotBlockedGames()
        .requireGameAppointedIdList()
}
