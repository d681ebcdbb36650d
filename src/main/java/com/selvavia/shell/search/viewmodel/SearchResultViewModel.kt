/*
 * Turns a keyword search into paged lists of games and wraps each game in a row model for the
 * result list. load fetches one page of 20 through ApiService and runs it through the region,
 * blocked-game and appointed-id filters. decorateListDataAsItemListData then chooses the row kind
 * from searchType and inserts divider rows. Both searchKey and searchType are read at call time,
 * so callers set them before a load is triggered.
 */
package com.selvavia.shell.search.viewmodel

import android.app.Application
import com.lg.common.paging.ListViewModel
import com.selvavia.App
import com.selvavia.core.extension.filterNotBlockedGames
import com.selvavia.core.game.requireGameAppointedIdList
import com.selvavia.core.game.requireRegionSetting
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import com.selvavia.shell.search.fragment.SearchWrapperFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    application: Application,
    private val mApiService: ApiService
) : ListViewModel<Game, SearchResultViewModel.SearchItemData>(application, 20) {

    /**
     * Page number of the most recent load; it starts at 0, so isFirstPage stays false until load
     * has been called with page 1.
     */
    private var currentPage = 0

    var searchKey: String = ""

    var searchType: SearchWrapperFragment.SearchType = SearchWrapperFragment.SearchType.DIGEST

    /**
     * 解析为"精华区"和"默认搜索页面"
     */
    class SearchItemData(
        val defaultSearchItem: Game? = null,
        val digestSearchItem: Game? = null,
        val dividerItem: Boolean? = null
    )

    override fun decorateListDataAsItemListData(listData: MutableList<Game>): MutableList<SearchItemData> {
        val result = mutableListOf<SearchItemData>()
        /**
         * For three games this yields divider, g1, g2, g3 with DIGEST, and divider, g1, g2, g3,
         * divider otherwise; an empty list yields no rows at all.
         */
        listData.forEachIndexed { index, game ->
            if (index == 0) {
                result.add(SearchItemData(dividerItem = true))
            }
            if (searchType == SearchWrapperFragment.SearchType.DIGEST) {
                result.add(SearchItemData(digestSearchItem = game))
            } else {
                result.add(SearchItemData(defaultSearchItem = game))
            }
            if (searchType != SearchWrapperFragment.SearchType.DIGEST) {
                if (index == listData.lastIndex) {
                    result.add(SearchItemData(dividerItem = true))
                }
            }
        }
        return result
    }


    override fun load(currentPage: Int): Single<List<Game>> {
        this.currentPage = currentPage
        return mApiService.getSearch(
            App.appVersion,
            App.channel,
            searchKey,
            currentPage,
            20
        )
            .requireRegionSetting()
            .filterNotBlockedGames()
            .requireGameAppointedIdList()
    }

    fun isFirstPage(): Boolean {
        return currentPage == 1
    }

    companion object {
        const val DIGEST_DIVIDER_POSITION = 2
    }

}
