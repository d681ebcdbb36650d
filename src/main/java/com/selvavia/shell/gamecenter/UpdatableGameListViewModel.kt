/*
 * Builds a one-page list of games from the download manager's entries, keeping only entries whose
 * package InstalledAppChecker resolves to a game. load wraps queryUpdatableGames in a Single, and
 * the init block reacts to download-list-changed events by calling refresh, so the list is rebuilt
 * from scratch.
 */
package com.selvavia.shell.gamecenter

import android.app.Application
import com.lg.common.paging.ListViewModel
import com.selvavia.core.common.PackageFilter
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadManager
import com.selvavia.core.download.DownloadStatus
import com.selvavia.lib.event.AppEvents
import com.selvavia.lib.event.EventBus
import com.selvavia.lib.game.InstalledAppChecker
import com.selvavia.shell.data.Game
import io.reactivex.Single
import io.reactivex.SingleEmitter

class UpdatableGameListViewModel(application: Application) :
    ListViewModel<Game, Game>(application, PAGE_SIZE) {

    init {
        compositeDisposable.b(
            EventBus.observe(AppEvents.AppAction.ACTION_DOWNLOAD_LIST_CHANGED)
                .S { onDownloadListChanged(this, it) }
        )
    }

    companion object {

        /**
         * Passed to the base class; load ignores page and size, so the whole result arrives at
         * once.
         */
        private const val PAGE_SIZE = 1000

        private fun queryUpdatableGames(emitter: SingleEmitter<List<Game>>) {
            val updatableGames = mutableListOf<Game>()
            // Status is set on the manager's own entity before copy, so the change is visible
            // outside this list.
            val downloadItems: List<DownloadEntity> = DownloadManager.getDownloadList()
                .filterNot { PackageFilter.getFilteredPackages().contains(it.packageName) }
                .map {
                    if (it.status == DownloadStatus.UNKNOWN && it.isVaGame()) {
                        // vagame 的状态在此处同步为已安装
                        it.status = DownloadStatus.INSTALLED
                    }
                    it.copy()
                }

            // Unresolved packages are skipped; result order follows the download list, duplicates
            // included.
            for (downloadItem in downloadItems) {
                InstalledAppChecker.findGame(downloadItem.packageName)?.let { game ->
                    updatableGames.add(game)
                }
            }
            emitter.onSuccess(updatableGames)
        }

        private fun onDownloadListChanged(viewModel: UpdatableGameListViewModel, t: Any?) {
            viewModel.refresh()
        }

    }

    override fun load(page: Int): Single<List<Game>> {
        return Single.create<List<Game>> { emitter -> queryUpdatableGames(emitter) }
    }

    override fun decorateListDataAsItemListData(listData: MutableList<Game>): List<Game> {
        return listData
    }

    /**
     * Always true, so only page zero is ever requested.
     */
    override fun meetsTheEnd(page: Int): Boolean {
        return true
    }
}
