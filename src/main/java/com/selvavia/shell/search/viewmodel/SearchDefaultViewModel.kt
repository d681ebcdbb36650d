/*
 * Builds and holds the sections of a search default screen (history, hot words and hot ranks) in
 * one LiveData list. loadData merges three repository flows on the IO dispatcher, trims and pads
 * the rank lists, and posts the result. deleteAllHistory and refreshHistoryData change only the
 * history section of the list already posted instead of reloading everything. Sections keep the
 * order history, hot words, ranks, and the history updates depend on history being first.
 */
package com.selvavia.shell.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.search.data.BaseSearchDefaultData
import com.selvavia.shell.search.data.HistorySearchData
import com.selvavia.shell.search.data.HotRankSearchData
import com.selvavia.shell.search.data.HotWordSearchData
import com.selvavia.shell.search.repository.SearchDao
import com.selvavia.shell.search.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchDefaultViewModel @Inject constructor(
    val repository: SearchRepository,
) : EventViewModel() {

    private val _listData = MutableLiveData<ArrayList<BaseSearchDefaultData>>()
    val listData: LiveData<ArrayList<BaseSearchDefaultData>> = _listData

    /**
     * Falls back to a new empty list while nothing has been posted, so deleting history before
     * loadData posts an empty list.
     */
    private val currentList: ArrayList<BaseSearchDefaultData>
        get() = _listData.value ?: arrayListOf()

    /**
     * Clears stored history on the calling thread, then reposts every non-history section in its
     * original order.
     */
    fun deleteAllHistory() {
        SearchDao.deleteAll()
        val list = arrayListOf<BaseSearchDefaultData>()
        currentList.forEach {
            if (it is HistorySearchData) {
                return@forEach
            }
            list.add(it)
        }
        _listData.value = list
    }

    fun loadData() {
        viewModelScope.launch {
            // combine waits until each flow has emitted once, then rebuilds the list whenever any
            // source emits, using the latest value of each; empty sources add no section.
            combine(repository.loadSearchHistory(), repository.loadHotWords()) { historyList, hotWords ->
                arrayListOf<BaseSearchDefaultData>().apply {
                    if (historyList.isNotEmpty()) {
                        add(HistorySearchData(historyList))
                    }
                    if (hotWords.isNotEmpty()) {
                        add(HotWordSearchData(hotWords))
                    }
                }
            }.combine(repository.loadHotRanks()) { list, hotRanks ->
                hotRanks.forEach { hotRank ->
                    if (hotRank.content.size > MAX_RANK_ITEM_SHOW) {
                        hotRank.content = hotRank.content.subList(0, MAX_RANK_ITEM_SHOW)
                    }
                }
                // Example: ranks with 25, 12 and 0 items are cut to 20, 12 and 0, so the maximum
                // is 20 and they get 0, 8 and 20 placeholders.
                val maxItemCount = hotRanks.fold(0) { acc, hotRank ->
                    max(hotRank.content.size, acc)
                }
                // Pad shorter ranks with empty entries so all ranks have the same length
                hotRanks.forEach{ hotRank ->
                    repeat(maxItemCount - hotRank.content.size) {
                        (hotRank.content as MutableList).add(SearchHotRank.SearchRankGame(isPlaceHolder = true))
                    }
                }
                // Copies the list from the first combine so the rank section is added to a new
                // list rather than that one.
                val result = ArrayList(list)
                if (hotRanks.isNotEmpty()) {
                    result.add(HotRankSearchData(hotRanks))
                }
                result
            }.flowOn(Dispatchers.IO)
                .withLoading()
                .withCatchError {
                }
                .collectLatest {
                    // flowOn moves only the upstream work to IO, so this assignment runs on
                    // viewModelScope's main dispatcher.
                    _listData.value = it
                }
        }
    }

    fun refreshHistoryData() {
        viewModelScope.launch {
            repository.loadSearchHistory()
                .collectLatest { currentHistoryList ->
                    val tempList = arrayListOf<BaseSearchDefaultData>()
                    // 首先是拷贝内存中的数据到流程中来
                    listData.value?.run {
                        tempList.addAll(this)
                    }
                    // 进行对应的更新或者删除操作
                    val curHistoryDataIndex = tempList.indexOfFirst { it is HistorySearchData }
                    // Replaces, removes or inserts only the history section and leaves the other
                    // sections as they are.
                    if (curHistoryDataIndex >= 0) {
                        if (currentHistoryList.isEmpty()) {
                            tempList.removeAt(curHistoryDataIndex)
                        } else {
                            // Writes at index 0 because loadData and the insert below always put
                            // the history section first.
                            tempList[0] = HistorySearchData(currentHistoryList)
                        }
                    } else {
                        if (currentHistoryList.isNotEmpty()) {
                            tempList.add(0, HistorySearchData(currentHistoryList))
                        }
                    }
                    // 更新数据
                    _listData.value = tempList
                }
        }
    }

    companion object {
        /**
         * Caps each rank and so also sets the most rows any rank is padded to.
         */
        private const val MAX_RANK_ITEM_SHOW = 20
    }
}
