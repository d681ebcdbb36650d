package com.selvavia.shell.gamecenter.viewmodel

import androidx.lifecycle.ViewModel
import com.selvavia.core.download.DownloadEntity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * One game center tab: keeps the download entries that filter accepts and maps them to the tab's
 * items. Nothing is emitted before the first updateData.
 */
abstract class BaseGameCenterViewModel<T> : ViewModel() {

    private val _data = MutableSharedFlow<List<T>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val data: SharedFlow<List<T>> = _data

    abstract fun filter(downloadEntity: DownloadEntity): Boolean

    abstract fun map(list: List<DownloadEntity>): List<T>

    fun updateData(list: List<DownloadEntity>) {
        _data.tryEmit(map(list.filter { filter(it) }))
    }
}
