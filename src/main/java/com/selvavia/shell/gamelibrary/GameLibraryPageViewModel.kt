/*
 * Builds the game library's paged feed and exposes default search suggestions. `loadPageData`
 * fetches one page from `ApiService`, runs it through the base class's refresh and pre-handling
 * steps, and converts it into `HomePageData` items. The running `moduleNumber` is shared across
 * successive calls, so pages must be requested in order starting from 1.
 */
package com.selvavia.shell.gamelibrary

import com.selvavia.shell.ApiService
import com.selvavia.shell.data.SearchDefault
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.homepage.BaseHomePageViewModel
import com.selvavia.shell.homepage.asHomePageDataList
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.search.repository.SearchRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class GameLibraryPageViewModel @javax.inject.Inject constructor(
    apiService: ApiService,
    private val searchRepository: SearchRepository,
    val downloadCenterUseCase: DownloadCenterUseCase
) : BaseHomePageViewModel(apiService) {

    override fun loadPageData(pageIndex: Int, refreshTime: Long): Single<List<HomePageData>> {
        return apiService.getGameLibraryPage(pageId, pageIndex, 5, refreshTime)
            .saveToRefreshInfo(refreshTime)
            .preHande()
            .map {
                // The first page restarts module numbering, so a refresh does not continue
                // counting from the previous feed.
                if (pageIndex == 1) {
                    moduleNumber = 0
                }
                // Conversion reads `moduleNumber` before it is advanced below, so this page's
                // items continue numbering from where the previous page ended.
                val homePageDataList = it.asHomePageDataList(
                    _homePageConfigure,
                    moduleNumber
                ) { formatPageLayout ->
                    formatPageLayout.style in useChildLocationStyles
                }
                // This advances the count by this page's size so the next page starts after it; it
                // must run after the conversion above.
                computeModuleNumber(it.size)
                homePageDataList
            }
    }

    override val loadNumberPageKey: String
        get() = "key_game_library_pages_content_load_number"

    /**
     * Upstream work runs on `Dispatchers.IO`. The empty `catch` swallows any error, so a failed
     * load completes the flow without emitting.
     */
    suspend fun loadSearchDefaultData(): Flow<List<SearchDefault>> {
        return searchRepository.loadSearchDefault()
            .flowOn(Dispatchers.IO)
            .catch { }
    }
}
