/*
 * Gives view models two LiveData channels, one for errors and one for other events such as loading
 * state, plus Flow extensions that feed them. A subclass wraps its flows with withLoading and
 * withCatchError, and the UI observes error and event.
 */
package com.selvavia.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvavia.core.flow.catchError
import com.selvavia.core.viewmodel.event.ErrorEvent
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.core.viewmodel.event.ViewModelEvent
import com.selvavia.shell.data.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class EventViewModel : ViewModel() {

    private val _error = MutableLiveData<ErrorEvent>()
    val error: LiveData<ErrorEvent> = _error
    /**
     * Assigns value directly, so this must run on the main thread, and an observer sees only the
     * latest event.
     */
    fun sendError(event: ErrorEvent) {
        _error.value = event
    }

    private val _event = MutableLiveData<ViewModelEvent<*>>()
    val event: LiveData<ViewModelEvent<*>> = _event
    fun <T> sendEvent(event: ViewModelEvent<T>) {
        _event.value = event
    }

    protected fun <T> Flow<T>.withCatchError(callback: ((Error) -> Unit)? = null): Flow<T> {
        return catchError {
            sendError(ErrorEvent(it))
            callback?.invoke(it)
        }
    }

    /**
     * Sends LoadingEvent(true) before collection starts and LoadingEvent(false) when the flow ends
     * by completion, error or cancellation; the flow must be collected on the main thread.
     */
    protected fun <T> Flow<T>.withLoading(): Flow<T> {
        return onStart {
            sendEvent(LoadingEvent(true))
        }.onCompletion {
            sendEvent(LoadingEvent(false))
        }
    }
}
