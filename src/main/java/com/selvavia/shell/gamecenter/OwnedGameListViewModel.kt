/*
 * Builds the owned-games list from the entities that DownloadManager holds. load drops unwanted
 * entries and copies the rest, and decorateListDataAsItemListData arranges them into a file-ready
 * group, a pending group and an installed group, with an optional divider row before the installed
 * group. Two download-list actions from EventBus lead to refresh(). load ignores its page argument
 * and meetsTheEnd returns true, so everything arrives as one page.
 */
package com.selvavia.shell.gamecenter

import android.app.Application
import com.lg.common.paging.ListViewModel
import com.selvavia.App
import com.selvavia.core.common.PackageFilter
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadManager
import com.selvavia.core.download.DownloadStatus
import com.selvavia.lib.event.AppAction
import com.selvavia.lib.event.EventBus
import com.selvavia.lib.install.InstalledAppChecker
import io.reactivex.Single

class OwnedGameListViewModel(application: Application) :
    ListViewModel(application, 1000) {

    init {
        compositeDisposable.b(
            EventBus.observe<String>(
                AppAction.Action.ACTION_DOWNLOAD_LIST_CHANGED,
                AppAction.Action.ACTION_DOWNLOAD_LIST_GOT_NEW_DOWNLOADED
            )
                .S {
                    refresh()
                }
        )
    }

    /**
     * Ordering example: a non-VA DOWNLOADED A, pending B then C, and installed D (timeForSorting
     * 5) and E (timeForSorting 9) give A, C, B, divider, E, D.
     */
    override fun decorateListDataAsItemListData(listData: MutableList<DownloadEntity>): MutableList<OwnedGameItemData> {
        val fileReadyEntityItemList = ArrayList<OwnedGameItemData>()
        val waitForInstallEntityItemList = ArrayList<OwnedGameItemData>()
        val installedOrUpdatableEntityItemList = ArrayList<OwnedGameItemData>()
        val resultList = ArrayList<OwnedGameItemData>()
        for (entity in listData) {
            // Statuses other than DOWNLOADED and INSTALLED, UPDATABLE included, fall into the
            // pending group.
            when (entity.status) {
                // A downloaded VA game is grouped with the installed ones, while any other
                // downloaded entity counts as a file that is ready but not yet installed.
                DownloadStatus.DOWNLOADED -> if (entity.isVaGame) {
                    installedOrUpdatableEntityItemList.add(OwnedGameItemData(entity))
                } else {
                    fileReadyEntityItemList.add(OwnedGameItemData(entity))
                }

                DownloadStatus.INSTALLED -> installedOrUpdatableEntityItemList.add(OwnedGameItemData(entity))
                else -> waitForInstallEntityItemList.add(OwnedGameItemData(entity))
            }
        }
        resultList.addAll(fileReadyEntityItemList)
        resultList.addAll(waitForInstallEntityItemList.reversed())
        // The divider is added only when rows sit both above and below it, so an empty top part or
        // an empty installed group means no divider row.
        if (fileReadyEntityItemList.isNotEmpty() || waitForInstallEntityItemList.isNotEmpty()) {
            if (installedOrUpdatableEntityItemList.isNotEmpty()) {
                resultList.add(OwnedGameItemData(divider = true))
            }
        }
        // Only the installed group is sorted here, newest timeForSorting first. The first two
        // groups keep their incoming order apart from the reversed() call.
        resultList.addAll(installedOrUpdatableEntityItemList.sortedByDescending { it.downloadEntity?.timeForSorting })
        return resultList
    }

    override fun load(page: Int): Single<List<DownloadEntity>> {
        return Single.create { emitter ->
            val allEntities = DownloadManager.getAllEntities()
            val result = ArrayList<DownloadEntity>()
            // An INSTALLED or UPDATABLE entity is dropped only when InstalledAppChecker reports
            // its id as installed; without that report it stays in the list.
            for (entity in allEntities) {
                //过滤
                val invalidStatus = entity.status == DownloadStatus.HIDDEN ||
                        (entity.id == (getApplication<App>()).packageName) || (InstalledAppChecker.isInstalled(entity.id) && entity.status == DownloadStatus.INSTALLED) ||
                        (InstalledAppChecker.isInstalled(entity.id) && entity.status == DownloadStatus.UPDATABLE) ||
                        entity.status == DownloadStatus.UNINSTALLED ||
                        PackageFilter.getFilteredPackages().contains(entity.packageName)
                if (!invalidStatus) {
                    result.add(entity)
                }
            }

            // The status is rewritten after filtering, so an UNKNOWN VA game never goes through
            // the InstalledAppChecker test and lands in the installed group of the decorated list.
            val resultCopy = result.map { entity ->
                //状态未知的VA游戏视为已安装
                if (entity.status == DownloadStatus.UNKNOWN && entity.isVaGame) {
                    entity.status = DownloadStatus.INSTALLED
                }
                entity.copy()
            }

            emitter.onSuccess(resultCopy)
        }
    }

    override fun meetsTheEnd(page: Int): Boolean {
        return true
    }

    /**
     * A row holds either an entity or a divider marker, and both fields default to null, so a
     * divider row carries no entity.
     */
    data class OwnedGameItemData(
        val downloadEntity: DownloadEntity? = null,
        val divider: Boolean? = null
    )
}
