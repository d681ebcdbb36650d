/*
 * Holds a page's load state as LiveData for an observer to render. Each of the four toX methods
 * posts a fresh PageState wrapping one state code. The isX checks on PageState compare that code,
 * so the observer can branch on it.
 */
package com.selvavia.core.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PageStateUi {

    private val _loadState = MutableLiveData<PageState>()
    val loadState: LiveData<PageState> = _loadState
    /**
     * The loadState property already compiles to a JVM getter named getLoadState, so without the
     * JvmName the two signatures would clash.
     */
    @JvmName("getLoadStateFun") fun getLoadState(): LiveData<PageState> = loadState

    /**
     * Wraps a bare Int; each check is a plain equality test, so a code other than the four
     * constants makes every check return false.
     */
    class PageState(val state: Int) {
        fun isEmpty(): Boolean {
            return state == LOAD_STATE_EMPTY
        }

        fun isFailure(): Boolean {
            return state == LOAD_STATE_FAILURE
        }

        fun isLoading(): Boolean {
            return state == LOAD_STATE_LOADING
        }

        fun isSuccessfully(): Boolean {
            return state == LOAD_STATE_SUCCESSFULLY
        }

        companion object {
            const val LOAD_STATE_LOADING = 0x00
            const val LOAD_STATE_FAILURE = 0x01
            const val LOAD_STATE_SUCCESSFULLY = 0x02
            const val LOAD_STATE_EMPTY = 0x03

            fun toLoading(): PageState {
                return PageState(LOAD_STATE_LOADING)
            }

            fun toLoadFailed(): PageState {
                return PageState(LOAD_STATE_FAILURE)
            }

            fun toLoadSuccess(): PageState {
                return PageState(LOAD_STATE_SUCCESSFULLY)
            }

            fun toEmpty(): PageState {
                return PageState(LOAD_STATE_EMPTY)
            }
        }

    }

    /**
     * These set LiveData.value directly, so they must be called on the main thread.
     */
    fun toLoading() {
        _loadState.value = PageState.toLoading()
    }

    fun toLoadFailed() {
        _loadState.value = PageState.toLoadFailed()
    }

    fun toLoadSuccess() {
        _loadState.value = PageState.toLoadSuccess()
    }

    fun toEmpty() {
        _loadState.value = PageState.toEmpty()
    }
}
