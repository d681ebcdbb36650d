/*
 * Exposes an update screen's state: a live count of updatable games whose updates are ignored, and
 * a list of updatable games whose shown order stays stable as the source changes. Both come from
 * flows of the use case, which also runs the ignore and mark-seen actions in viewModelScope.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.isUpdatable
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class UpdateViewModel @javax.inject.Inject constructor(
    private val downloadCenterUseCase: DownloadCenterUseCase
) : ViewModel(), UpdateListener {
    /**
     * Recounted on every downloadList emission; it starts at 0 and stops collecting upstream once
     * no subscriber remains.
     */
    val ignoredUpdateCount: StateFlow<Int> = downloadCenterUseCase.downloadList.map { list ->
        list.filter { it.isUpdatable() && it.ignoredUpdate }.size
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 0)

    private val _updatableList = MutableStateFlow<List<DownloadEntity>>(emptyList())
    val updatableList = _updatableList
    init {
        viewModelScope.launch {
            downloadCenterUseCase.updatableList.collectLatest { downloadingList ->
                _updatableList.value = with(_updatableList.value.toMutableList()) {
                    // 删除旧游戏数据中已删除的游戏
                    val deleteList = this.mapNotNull { local ->
                        downloadingList.firstOrNull { it.id == local.id }
                    }
                    // 添加新下载列表中新增的游戏
                    val addList = downloadingList.filter {
                        this.none { local -> local.id == it.id }
                    }.sortedBy { it.getTimeForSorting() }.sortedByDescending {
                        it.updateNotificationTime
                    }.sortedByDescending {
                        it.lastDownloadTime
                    }
                    deleteList + addList
                }
            }
        }
        viewModelScope
    }

    override fun ignoreUpdate(gameId: String) {
        // Returns at once; the work is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            downloadCenterUseCase.ignoreUpdate(gameId)
        }
    }

    fun updateUpdatableGamesToSeen() {
        viewModelScope.launch {
            downloadCenterUseCase.updateUpdatableGamesToSeen()
        }
    }
}
