/*
 * Loads one list of games from ApiService 20 per page, picking the endpoint from the collectionId
 * and RankInfo given to init, and makes every game its own adapter row.
 */
package com.selvavia.shell.home.gamelist

import android.app.Application
import com.lg.common.paging.ListViewModel
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.RankInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * One rank tab: a rank of a rank collection, a plain rank page, or (with neither) the new games.
 * init must run before the first load.
 */
@HiltViewModel
class NewGameListViewModel @Inject constructor(
    application: Application,
    private val service: ApiService
) : ListViewModel<Game, NewGameListAdapter.Data>(application, PAGE_SIZE) {

    /**
     * Empty means no collection. load reads both fields on every call, so an init after loading
     * changes the endpoint for later pages.
     */
    private var collectionId: String = ""
    private var rankInfo: RankInfo? = null

    fun init(collectionId: String, rankInfo: RankInfo?) {
        this.collectionId = collectionId
        this.rankInfo = rankInfo
    }

    override fun load(page: Int): Single<List<Game>> {
        val rankId = rankInfo?.id.orEmpty()
        // A non-empty collectionId wins even when rankId is empty; only without a collection does
        // a non-empty rankId choose getRankList, and with neither the new games load.
        return when {
            collectionId.isNotEmpty() -> service.getCollectionRankList(collectionId, rankId, page, PAGE_SIZE)
            rankId.isNotEmpty() -> service.getRankList(rankId, page, PAGE_SIZE)
            else -> service.getNewGameList(page, PAGE_SIZE)
        }
    }

    override fun decorateListDataAsItemListData(listData: MutableList<Game>): MutableList<NewGameListAdapter.Data> {
        return listData.mapTo(mutableListOf()) { NewGameListAdapter.Data(data = it) }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
