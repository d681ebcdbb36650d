/*
 * Publishes the shared download list as a StateFlow for the game center, leaving out the shell
 * app, its add-on and Google apps. The init block collects DownloadRepository.downloadListFlow for
 * as long as viewModelScope lives. It skips emissions that match the previous one on a few fields,
 * then merges each new list into the current value. Entries already shown keep their place and
 * newly seen ones are added after them, so the order stays stable between updates. The companion
 * function only forwards a click to LogUtils.
 */
package com.selvavia.shell.gamecenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class GameCenterWrapperViewModel @Inject constructor(val downloadCenterUseCase: DownloadCenterUseCase) : ViewModel() {

    private val _downloadList = MutableStateFlow<List<DownloadEntity>>(emptyList())
    val downloadList: StateFlow<List<DownloadEntity>> = _downloadList

    init {
        viewModelScope.launch {
            // An emission is dropped when it has the same size as the last one and every old entry
            // has a match in it by id, packageName, isImportedFromLocal and
            // updateNotificationTime, in any order; changes only to other fields never reach the
            // collector.
            DownloadRepository.downloadListFlow
                .mapLatest { list ->
                    // Skip the shell app itself, its add-on and Google apps
                    list.filter {
                        it.packageName !=
                                "com.selvavia.gamespace" && it.packageName != "com.selvavia.gamespace.addon" && !SettingsRepository.isGoogleApp(it.packageName)
                    }
                }
                .distinctUntilChanged { old, new ->
                    old.size == new.size && old.all { oldItem ->
                        new.any { newItem ->
                            oldItem.id == newItem.id && oldItem.packageName == newItem.packageName && oldItem.isImportedFromLocal == newItem.isImportedFromLocal && oldItem.updateNotificationTime == newItem.updateNotificationTime
                        }
                    }
                }
                .collectLatest { list ->
                    val filterDeletedList =
                        _downloadList.value.filter { oldItem -> list.any { it.id == oldItem.id } }
                    // Example: shown [A, B] and incoming [B, C, D] keep the existing B, then add C
                    // and D ordered by the later of lastDownloadTime and lastPlayedTime, newest
                    // first.
                    val newList = list.filterNot { newItem ->
                        filterDeletedList.any { newItem.id == it.id }
                    }.sortedByDescending { it.lastDownloadTime.coerceAtLeast(it.lastPlayedTime) }
                    _downloadList.value = (filterDeletedList + newList)
                }
        }
    }

    companion object {
        /**
         * isMirror is true whenever gameMirrorId holds any non-blank text.
         */
        fun logGameCenterClick(
            tabName: String,
            trigger: String,
            entity: DownloadEntity
        ) = LogUtils.logGameCenterClick(
            extra = tabName,
            trigger = trigger,
            id = entity.id,
            name = entity.displayName,
            nameSuffix = entity.nameSuffix,
            nameTag = entity.nameTag,
            gameType = entity.gameType,
            isMirror = entity.gameMirrorId.isNotBlank(),
        )
    }

}
