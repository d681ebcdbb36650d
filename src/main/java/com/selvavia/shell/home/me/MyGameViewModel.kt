/*
 * Supplies the game list for the me page and the count of games to show. load snapshots copies of
 * every DownloadManager entity. decorateListDataAsItemListData filters them, marks UNKNOWN VA
 * games as INSTALLED, sorts them newest timeForSorting first and posts the capped count to
 * resultCount. Package and download-list actions from EventBus lead to refresh().
 */
package com.selvavia.shell.home.me

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lg.common.paging.ListViewModel
import com.selvavia.App
import com.selvavia.core.common.PackageFilter
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadManager
import com.selvavia.core.download.DownloadStatus
import com.selvavia.lib.event.AppAction
import com.selvavia.lib.event.EventBus
import io.reactivex.Single

@SuppressLint("CheckResult")
class MyGameViewModel(application: Application) :
    ListViewModel(application, 1000) {

    /**
     * Holds the number of rows to display: the filtered count capped at displayLimit, or -1 when
     * nothing passes the filter.
     */
    private val _resultCount = MutableLiveData<Int>()
    val resultCount: MutableLiveData<Int>
        get() {
            return _resultCount
        }

    init {
        compositeDisposable.b(
            EventBus.observe<String>(
                AppAction.Action.ACTION_PACKAGE_ADDED,
                AppAction.Action.ACTION_PACKAGE_REMOVED,
                AppAction.Action.ACTION_PACKAGE_REPLACED,
                AppAction.Action.ACTION_DOWNLOAD_LIST_CHANGED,
                AppAction.Action.ACTION_DOWNLOAD_LIST_ORDER_CHANGED,
            ).S {
                refresh()
            }
        )
    }

    /**
     * displayLimit lives in the companion object, so one value is shared by every instance. It is
     * 4 until setDisplayLimit is called, and a change shows only at the next decorate call.
     */
    companion object {
        private var displayLimit: Int = 4
            private set
        fun getDisplayLimit(): Int {
            return displayLimit
        }
        fun setDisplayLimit(limit: Int) {
            displayLimit = limit
        }
    }

    override fun decorateListDataAsItemListData(listData: MutableList<DownloadEntity>): MutableList<MyGameAdapter.Item> {

        // Unlike the owned-games list, entities already installed on the device are kept here.
        val finalEntities = listData.filter { entity ->
            //过滤
            !(
                entity.status == DownloadStatus.HIDDEN ||
                entity.status == DownloadStatus.UNINSTALLED ||
                (entity.id == (getApplication<App>()).packageName) ||
                PackageFilter.getFilteredPackages().contains(entity.packageName)
                )
        }.map { entity ->
            //状态未知的VA游戏视为已安装
            if (entity.status == DownloadStatus.UNKNOWN && entity.isVaGame) {
                entity.status = DownloadStatus.INSTALLED
            }
            entity
        }.sortedByDescending { it.timeForSorting }
        val result = ArrayList<MyGameAdapter.Item>()
        if (finalEntities.isNotEmpty()) {
            for (item in finalEntities) {
                result.add(MyGameAdapter.Item(item))
            }
            // Only the count is capped, and the returned list keeps every entity. With 6 entities
            // and a limit of 4 the count is 4, and with 2 it is 2. postValue lets this run off the
            // main thread.
            if (finalEntities.size < displayLimit) {
                _resultCount.postValue(finalEntities.size)
            } else {
                _resultCount.postValue(displayLimit)
            }
        } else {
            _resultCount.postValue(-1)
        }
        return result
    }

    override fun load(page: Int): Single<List<DownloadEntity>> {
        // Single.just means the snapshot is taken when load is called, not when the Single is
        // subscribed.
        val allEntities = DownloadManager.getAllEntities()
        val copy = allEntities.map { entity ->
            entity.copy()
        }
        return Single.just(copy)
    }

    override fun meetsTheEnd(page: Int): Boolean {
        return true
    }

}
