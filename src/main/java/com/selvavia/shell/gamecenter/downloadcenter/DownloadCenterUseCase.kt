/*
 * Derives download-center screen state from the download repository. A filtered download list
 * feeds two sub-lists, running downloads and updatable games. Each sub-list is combined with a
 * "has new" flag into a tab badge pair of count and flag. Each derived StateFlow is shared in the
 * app's main scope while it has subscribers, and starts from an empty list or 0 to false.
 * Navigation emits the initial tab and the caller's source as an Event through LiveData, and seen
 * or ignored marking is delegated to the download-center repository.
 */
package com.selvavia.shell.gamecenter.downloadcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.App
import com.selvavia.core.common.Event
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.isRunningDownloadTask
import com.selvavia.core.extension.isUpdatableGameWithoutIgnored
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DownloadCenterUseCase(
    private val downloadRepository: DownloadRepository,
    private val downloadCenterRepository: DownloadCenterRepository,
) {
    // Excludes the shell app itself, its add-on and Google apps from the download center
    val downloadList: StateFlow<List<DownloadEntity>> = downloadRepository.downloadListFlow.map { list ->
        list.filterNot {
            it.packageName == "com.selvavia.gamespace" ||
                    it.packageName == "com.selvavia.gamespace.addon" ||
                    SettingsRepository.isGoogleApp(it.packageName)
        }
    }.distinctUntilChanged { old, new ->
        old.size == new.size && old.all { oldItem ->
            new.any { newItem ->
                distinctUntilChanged(oldItem, newItem)
            }
        }
    }.stateIn(
        scope = App.app.mainScope,
        started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        initialValue = emptyList()
    )

    val downloadingList: StateFlow<List<DownloadEntity>> = downloadList.map { list ->
        list.filter(DownloadEntity::isRunningDownloadTask)
    }.distinctUntilChanged { old, new ->
        old.size == new.size && old.all { oldItem ->
            new.any { newItem ->
                oldItem.id == newItem.id
            }
        }
    }.stateIn(
        scope = App.app.mainScope,
        started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        initialValue = emptyList()
    )
    val updatableList: StateFlow<List<DownloadEntity>> = downloadList.map { list ->
        list.filter(DownloadEntity::isUpdatableGameWithoutIgnored)
    }.distinctUntilChanged { old, new ->
        old.size == new.size && old.all { oldItem ->
            new.any { newItem ->
                oldItem.id == newItem.id
            }
        }
    }.stateIn(
        scope = App.app.mainScope,
        started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        initialValue = emptyList()
    )

    private val hasNewDownloadTask = downloadRepository.hasNewDownloadTask
    private val hasNewUpdatableGame = downloadRepository.hasNewUpdatableGame

    /**
     * A null new-task flag counts as false, e.g. three running downloads with a null flag give 3
     * to false.
     */
    val tabDownloadState: StateFlow<Pair<Int, Boolean>> = downloadingList.combine(hasNewDownloadTask) { list, hasNew ->
        list.size to (hasNew ?: false)
    }.stateIn(
        scope = App.app.mainScope,
        started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        initialValue = 0 to false
    )
    /**
     * Pairs the updatable count with the repository's new-updatable flag for the update tab badge.
     */
    val tabUpdateState: StateFlow<Pair<Int, Boolean>> = updatableList.combine(hasNewUpdatableGame) { list, hasNew ->
        list.size to hasNew
    }.stateIn(
        scope = App.app.mainScope,
        started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
        initialValue = 0 to false
    )

    private val shouldShowDownloadHint = downloadRepository.shouldShowDownloadHint
    private val _downloadCenterDestination: MutableLiveData<Event<Pair<Int, String>>> = MutableLiveData()
    val downloadCenterDestination: LiveData<Event<Pair<Int, String>>> = _downloadCenterDestination

    val downloadOrUpdateHint = downloadRepository.downloadOrUpdateHint

    // True when both entities are the same for display purposes
    private fun distinctUntilChanged(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.packageName == newItem.packageName &&
                oldItem.status == newItem.status &&
                oldItem.hasDownloadSeen == newItem.hasDownloadSeen &&
                oldItem.ignoredUpdate == newItem.ignoredUpdate &&
                oldItem.hasUpdatableSeen == newItem.hasUpdatableSeen &&
                oldItem.lastDownloadTime == newItem.lastDownloadTime &&
                oldItem.updateNotificationTime == newItem.updateNotificationTime
    }

    suspend fun ignoreUpdate(gameId: String) {
        downloadCenterRepository.ignoreUpdate(gameId)
    }

    fun navigateToDownloadCenterPage(source: String) {
        // Reads the repository's current list directly rather than the filtered flows, so excluded
        // packages are included in these checks.
        val downloadEntities = downloadRepository.downloadList
        val isDownloading = downloadEntities.any { it.isRunningDownloadTask() }
        val hasUpdatable = downloadEntities.any { it.isUpdatableGameWithoutIgnored() }
        // Example: hint off, no new updatable game, nothing downloading, one updatable game gives
        // false || (true && (false || false)) = false, so the update tab opens.
        val needHint = shouldShowDownloadHint.value || (!hasNewUpdatableGame.value && (isDownloading ||
            !hasUpdatable
        ))
        // 0 opens the download tab, 1 the update tab
        val initIndex = if (needHint) {
            0
        } else {
            1
        }
        _downloadCenterDestination.value = Event(initIndex to source)
    }

    suspend fun updateDownloadingEntitiesToSeen() {
        downloadCenterRepository.updateDownloadingEntitiesToSeen()
    }

    suspend fun updateUpdatableGamesToSeen() {
        // Clears the new-updatable flag that feeds tabUpdateState and the tab choice above, then
        // marks the updatable entities as seen.
        downloadRepository.setHasNotSeenNewUpdatable(false)
        downloadCenterRepository.updateUpdatableGamesToSeen()
    }

}
