/*
 * Keeps an on-screen list of downloading entities whose order moves as little as possible: on each
 * emission from the use case, shown entries keep their places and take the new data, and entries
 * not yet shown are appended after them. A separate call marks downloading entities as seen
 * through the use case.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val downloadCenterUseCase: DownloadCenterUseCase,
) : ViewModel() {
    internal val _downloadingList = MutableStateFlow<List<DownloadEntity>>(emptyList())
    val downloadingList = _downloadingList



    companion object {
        // Keeps entries that are still present in their current order and appends new ones, sorted by sortBy.
        fun sortList(
            list: List<DownloadEntity>,
            liveData: MutableStateFlow<List<DownloadEntity>>,
            sortBy: (List<DownloadEntity>) -> List<DownloadEntity>
        ) {
            val oldList = liveData.value.toMutableList()
            // Unlike the collector in init, this keeps the old objects rather than the matching
            // ones from list.
            val keepList = oldList.filter { task -> list.any { it.id == task.id } }
            val addList = list.filter { task -> oldList.none { it.id == task.id } }
            val addListSorted = sortBy(addList)
            val mergedList = keepList + addListSorted
            liveData.value = mergedList
        }
    }

    init {
        viewModelScope.launch {
            downloadCenterUseCase.downloadingList.collectLatest { newList ->
                val oldList = _downloadingList.value.toMutableList()
                // Ids no longer present in newList are dropped.
                val keepList = oldList.mapNotNull { task -> newList.firstOrNull { it.id == task.id } }
                // Two stable sorts make the newer-APK group the main key and time the tie-break: A
                // (time 5), B (time 9) and C (time 1, newer APK) become B, A, C, then C, B, A.
                val addList = newList.filter { task -> oldList.none { it.id == task.id } }
                    .sortedWith(LastDownloadTimeComparator())
                    .sortedWith(NewerApkFirstComparator())
                val list = keepList + addList
                _downloadingList.value = list
            }
        }
    }

    fun updateGamesToSeen() {
        viewModelScope.launch {
            downloadCenterUseCase.updateDownloadingEntitiesToSeen()
        }
    }
}
