/*
 * Loads hot games from ApiService 20 per page and turns the list into adapter rows: one row
 * holding the first TOP_GAME_COUNT games, then one row per later game.
 */
package com.selvavia.shell.home.gamelist

import android.app.Application
import com.lg.common.paging.ListViewModel
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * The hot rank: the first TOP_GAME_COUNT games share the top row, every other game has its own.
 */
@HiltViewModel
class HotGameListViewModel @Inject constructor(
    application: Application,
    private val service: ApiService
) : ListViewModel<Game, HotGameListAdapter.Data>(application, PAGE_SIZE) {

    override fun load(page: Int): Single<List<Game>> {
        return service.getHotGameList(page, PAGE_SIZE)
    }

    override fun decorateListDataAsItemListData(listData: MutableList<Game>): MutableList<HotGameListAdapter.Data> {
        val result = mutableListOf<HotGameListAdapter.Data>()
        if (listData.isNotEmpty()) {
            // Say TOP_GAME_COUNT is 3: 5 games give a top row of 3 plus two single rows, while 2
            // games give only a top row of 2. The empty check keeps out a top row with no games.
            result.add(HotGameListAdapter.Data(dataList = listData.take(HotGameListAdapter.TOP_GAME_COUNT)))
        }
        listData.drop(HotGameListAdapter.TOP_GAME_COUNT).mapTo(result) { HotGameListAdapter.Data(data = it) }
        return result
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
