/*
 * Keeps an in-memory copy of the download table and turns it into UI signals: a has-downloading
 * flag, a new-task flag, and one LiveData per game keyed by id and package name. The DAO flow
 * drops entries with isCopy set and pairs each list with false, while the stateIn initial value
 * pairs true with an empty list to mark it as not loaded yet. start() subscribes to that flow, and
 * each loaded list replaces downloadList, recomputes the flags and pushes changed entities to the
 * per-game LiveData. LiveData value writes and observe calls here need the main thread.
 */
package com.selvavia.core.download.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData

import com.selvavia.App
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.id
import com.selvavia.core.extension.isRunningDownloadTask
import com.selvavia.core.extension.getPackageName
import com.selvavia.shell.data.Game

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DownloadUiRepository(downloadDao: DownloadDao) {

    /**
     * Written first by checkDownloadingTask and then by hasLoading on every emission, so the value
     * left is the one hasLoading computes.
     */
    private val _hasDownloading = MutableStateFlow(false)

    // 该Flow类似于粘到消息，downloadList会在内存中初始化
    val hasDownloading: StateFlow<Boolean>
        get() = _hasDownloading

    // FIXME: 这里为什么不直接监听downloadList变化？
    val downLoadListFlow = downloadDao.getGameDownloadList()
        .map { listIn -> false to listIn.filter { !it.isCopy } }
        .stateIn(
            scope = App.app.mainScope,
            started = SharingStarted.WhileSubscribed(0, 0),
            initialValue = true to emptyList()
        )

    private val _hasNewUpdatableGame = MutableStateFlow(false)
    val hasNewUpdatableGame: StateFlow<Boolean>
        get() = _hasNewUpdatableGame

    /**
     * Stays null until start() delivers the first loaded list, so readers can tell unknown from
     * false.
     */
    private val _hasNewTask = MutableStateFlow<Boolean?>(null)
    val hasNewTask: StateFlow<Boolean?>
        get() = _hasNewTask

    private val gameLiveDataMap = HashMap<String, MutableLiveData<DownloadEntity?>>()
    private val downloadList: MutableSet<DownloadEntity> =
        mutableSetOf()
    /**
     * Example: id 42 and package com.x give the key 42-com.x.
     */
    private val getObserverKey: (String, String) -> String =
        { gameID, pkgName -> "$gameID-$pkgName" }

    private fun checkDownloadingTask() {
        var downloadingTask = false
        var newTask = false
        downloadList.forEach { entity ->
            if (entity.status == ApkStatus.DOWNLOADING
                && !SettingsRepository.specialAppSet.contains(entity.id)
            ) {
                downloadingTask = true
            }
            // A task counts as new only while it is running and not yet marked as seen.
            if (!entity.hasDownloadSeen && entity.isRunningDownloadTask()) {
                newTask = true
            }
        }
        _hasDownloading.value = downloadingTask
        _hasNewTask.value = newTask
    }

    private fun hasLoading(list: List<DownloadEntity>) {
        // Compares ids rather than entities: downloading entries with ids a and b, with a in
        // specialAppSet, leave {b}, so the flag is true.
        val hasLoading = list
            .filter { it.status == ApkStatus.DOWNLOADING }
            .map { it.id }
            .toSet()
            .minus(SettingsRepository.specialAppSet)
            .isNotEmpty()

        // 判断是否有正在下载的
        _hasDownloading.value = hasLoading
    }

    // 根据内存中的downloadList，给对应的gameId-pkgName的livedata发送value
    private fun notifyObservers(list: List<DownloadEntity>) {
        val iterator = gameLiveDataMap.iterator()
        while (iterator.hasNext()) {
            val (observerKey, liveData) = iterator.next()
            // Entries whose observers were all removed are dropped here; removeDownloadObserver
            // only detaches the observer and leaves the map entry for this pass to clear.
            if (!liveData.hasObservers()) {
                iterator.remove()
                continue
            }
            val oldValue = liveData.value
            val newValue = list.find { getObserverKey(it.id, it.packageName) == observerKey }
            // Skipping equal values avoids re-delivering the same entity; an entity that has left
            // the list sends null.
            if (oldValue != newValue) {
                liveData.value = newValue
            }
        }
    }

    fun getDownloadingTaskFromMemory(): List<DownloadEntity> =
        downloadList.filter { it.status == ApkStatus.DOWNLOADING }

    fun observeDownloadState(
        lifecycleOwner: LifecycleOwner,
        game: Game,
        observer: Observer<DownloadEntity?>
    ) {
        val observerKey = getObserverKey(game.id, game.getPackageName())
        val liveData = gameLiveDataMap.computeIfAbsent(observerKey) { MutableLiveData() }
        val initialValue =
            downloadList.find { it.id == game.id && it.packageName == game.getPackageName() }
        // Setting the current in-memory entity, or null when none matches, before observing also
        // re-sends it to observers already on this key.
        liveData.value = initialValue
        liveData.observe(lifecycleOwner, observer)
    }

    fun removeDownloadObserver(game: Game, observer: Observer<DownloadEntity?>) {
        val observerKey = getObserverKey(game.id, game.getPackageName())
        gameLiveDataMap[observerKey]?.removeObserver(observer)
    }

    fun setHasNewUpdatableGame(hasNewUpdatableGame: Boolean) {
        _hasNewUpdatableGame.value = hasNewUpdatableGame
    }

    fun start() {
        // observeForever keeps the flow collected with no lifecycle bound, so the WhileSubscribed
        // sharing never stops after this call.
        downLoadListFlow.asLiveData().observeForever { (isLoading, list) ->
            // 首次初始值仍在加载中，跳过
            if (!isLoading) {
                downloadList.clear()
                downloadList.addAll(list)
                checkDownloadingTask()
                hasLoading(list)
                notifyObservers(list)
            }
        }
    }

}
