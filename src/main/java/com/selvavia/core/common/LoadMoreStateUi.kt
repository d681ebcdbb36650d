/*
 * Publishes the load-more footer state as LiveData of Event-wrapped status codes 0 to 3. Each to*
 * method sets the value directly, so it must be called on the main thread.
 */
package com.selvavia.core.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoadMoreStateUi {

    companion object {

        const val STATUS_LOAD_MORE_READY = 0
        const val STATUS_LOAD_MORE_LOADING = 1
        const val STATUS_LOAD_MORE_ERROR = 2
        const val STATUS_LOAD_MORE_COMPLETE = 3

        /**
         * This is a view type number for the load-more row, kept apart from the status codes.
         */
        const val LOAD_MORE_ITEM_TYPE = 1001
    }

    private val _loadState = MutableLiveData<Event<Int>>()
    val loadState: LiveData<Event<Int>> = _loadState
    /**
     * JvmName gives this function a different JVM name from the property getter getLoadState,
     * which would otherwise clash.
     */
    @JvmName("getLoadStateFun") fun getLoadState(): LiveData<Event<Int>> = loadState

    fun toLoadReady() {
        _loadState.value = Event(STATUS_LOAD_MORE_READY)
    }

    fun toLoading() {
        _loadState.value = Event(STATUS_LOAD_MORE_LOADING)
    }

    fun toLoadFailed() {
        _loadState.value = Event(STATUS_LOAD_MORE_ERROR)
    }

    fun toLoadComplete() {
        _loadState.value = Event(STATUS_LOAD_MORE_COMPLETE)
    }
}
