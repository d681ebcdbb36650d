/*
 * Builds the home page's paged content and its recently played games list. loadPageData requests
 * one page of the home index from apiService, passes it through saveToRefreshInfo and preHande,
 * and converts it into HomePageData while keeping a running moduleNumber across pages.
 * recentlyPlayedGames turns the download repository's flow into a StateFlow of at most 20 entries,
 * newest first. updateRecentlyPlayedGames writes such a list into the recent-play module of the
 * currently shown data. sortedRecentlyPlayedGamesList builds a similar list on demand and puts a
 * tint entry first.
 */
package com.selvavia.shell.homepage

import androidx.lifecycle.viewModelScope
import com.selvavia.App
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.isLocalInstalled
import com.selvavia.core.extension.isVaDownloaded
import com.selvavia.shell.ApiService
import com.selvavia.shell.homepage.viewholder.RecentPlayViewHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class HomePageViewModel @Inject constructor(
    apiService: ApiService,
    downloadRepository: DownloadRepository,
) : BaseHomePageViewModel(apiService) {
    companion object {
        const val PAGE_SIZE_HOME_INDEX = 5

        // 最近开玩的游戏
        private const val RECENT_PLAY_MAX_POSITION = 5

        /**
         * Each read rebuilds the list from getDownloadList(): the toPlayTint entry, then up to
         * RECENT_PLAY_MAX_POSITION * 4 = 20 entries sorted newest first by getTimeForSorting, so
         * it holds at most 21 items.
         */
        val sortedRecentlyPlayedGamesList: List<RecentPlayViewHolder.RecentPlayData>
            get() = arrayListOf(RecentPlayViewHolder.RecentPlayData.toPlayTint())
                .plus(
                    ArrayList(
                        DownloadRepository.getDownloadList().asSequence()
                            .mapIndexed { _, entity ->
                                if (entity.status == ApkStatus.UNKNOWN && entity.isVaGame) {
                                    // The status is set on the entity that getDownloadList
                                    // returned, before copy() is taken, so the copy carries
                                    // DOWNLOADED as well.
                                    entity.status = ApkStatus.DOWNLOADED
                                }
                                entity.copy()
                            }
                            .filter {
                                // Drops hidden entries, the app's own id, two fixed package names
                                // and any package in the special app set.
                                it.status != ApkStatus.HIDDEN &&
                                        it.id != App.app.packageName &&
                                        it.packageName != "com.selvavia.gamespace" &&
                                        it.packageName != "com.selvavia.gamespace.addon" &&
                                        !SettingsRepository.getSpecialAppSet().contains(it.packageName)
                            }.sortedByDescending { it.getTimeForSorting() }.take(RECENT_PLAY_MAX_POSITION * 4)
                            .map { RecentPlayViewHolder.RecentPlayData.toPlayGame(it) }
                            .toList()
                    )
                )
    }

    override val loadNumberPageKey = "key_index_page_content_load_number"

    /**
     * pageIndex 1 is the first page; each request asks for PAGE_SIZE_HOME_INDEX (5) items and
     * sends refreshTime as loadNums.
     */
    override fun loadPageData(pageIndex: Int, refreshTime: Long) =
        apiService.getHomeIndexPage(
            channel = App.channel,
            version = App.appVersion,
            page = pageIndex,
            pageSize = PAGE_SIZE_HOME_INDEX,
            loadNums = refreshTime
        ).saveToRefreshInfo(refreshTime).preHande().map {
            // Loading the first page resets the running module count, so numbering starts again on
            // a refresh. Later pages continue from the count the previous page left.
            if (pageIndex == 1) {
                moduleNumber = 0
            }
            // The predicate marks pages whose style is in useChildLocationStyles. The current
            // moduleNumber is the starting point for this page.
            val result = it.asHomePageDataList(_homePageConfigure, moduleNumber) { pageData ->
                pageData.style in useChildLocationStyles
            }
            // The count is advanced only after conversion, so this page is numbered from the
            // previous total and the next page starts after this one's items.
            computeModuleNumber(it.size)
            result
        }

    // Lists count as unchanged when every entry matches one by id, package name, status and sort time
    val recentlyPlayedGames: StateFlow<List<RecentPlayViewHolder.RecentPlayData>> =
        downloadRepository.downloadListFlow.distinctUntilChanged { old, new ->
            old.size == new.size && old.all { oldDownload ->
                new.any { newDownload ->
                    oldDownload.id == newDownload.id &&
                            oldDownload.packageName == newDownload.packageName &&
                            oldDownload.status == newDownload.status &&
                            oldDownload.getTimeForSorting() == newDownload.getTimeForSorting()
                }
            }
        }.map { downloadList ->
            downloadList.asSequence().filterNot { download ->
                download.id == App.app.packageName ||
                        download.packageName == "com.selvavia.gamespace" ||
                        download.packageName == "com.selvavia.gamespace.addon" ||
                        SettingsRepository.isGoogleApp(download.packageName) ||
                        !download.isVaDownloaded() && !download.isLocalInstalled()
            }.sortedByDescending { it.getTimeForSorting() }.take(RECENT_PLAY_MAX_POSITION * 4)
                .map { RecentPlayViewHolder.RecentPlayData.toPlayGame(it) }
                .toList()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Swaps only the recent-play list of that module and keeps its data and moduleLocation.
     * Nothing happens when data is null or no module is found.
     */
    fun updateRecentlyPlayedGames(recentPlayList: List<RecentPlayViewHolder.RecentPlayData>) {
        val curData = data.value ?: return

        // Only the first 5 entries are searched, so a recent-play module at index 5 or later is
        // never updated.
        val recentPlayIndex = curData.take(PAGE_SIZE_HOME_INDEX).indexOfFirst { it.recentPlayList != null }

        if (recentPlayIndex != -1) {
            val recentPlayData = curData[recentPlayIndex]
            // The change is made on a new mutable copy, so the list currently held in data is not
            // modified before setNewData.
            val newList = curData.toMutableList()

            newList[recentPlayIndex] = HomePageData(
                data = recentPlayData.data,
                moduleLocation = recentPlayData.moduleLocation,
                recentPlayList = recentPlayList
            )

            setNewData(newList)
        }
    }
}
