/*
 * Exposes WeChat binding and notification state to the UI as two LiveData flags, each updated by
 * coroutines launched in viewModelScope. Every action collects a repository flow. The mutating
 * calls move upstream work to Dispatchers.IO and wrap it with the EventViewModel loading and error
 * helpers, while the two query methods handle error codes themselves. Successful emissions write
 * the flag on the main thread, so observers see the result of whichever call finished last.
 */
package com.selvavia.shell.settings.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.flow.catchError
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.core.viewmodel.event.ErrorEvent
import com.selvavia.shell.settings.reservation.event.WechatAlreadyBindEvent
import com.selvavia.shell.settings.reservation.repository.WechatReminderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel
class WechatReminderViewModel @Inject constructor(
    private val repository: WechatReminderRepository
) : EventViewModel() {

    private val _isWechatBind = MutableLiveData(false)
    val isWechatBind: LiveData<Boolean> = _isWechatBind

    /**
     * Chains two requests: the token flow's unionId feeds repository.bindWechat, and emitAll
     * forwards that flow's items, so any bind emission sets the bind flag. The cover argument is
     * passed through unchanged.
     */
    fun bindWechat(code: String, cover: Boolean) = viewModelScope.launch {
        repository.getWechatAccessToken(code)
            .transform {
                emitAll(repository.bindWechat(it.unionId, cover))
            }
            .flowOn(Dispatchers.IO)
            .withLoading()
            .catchError {
                when (it.code) {
                    // A 403010 error becomes a WechatAlreadyBindEvent carrying the same code
                    // argument instead of a generic error event.
                    403010 -> sendEvent(WechatAlreadyBindEvent(code))
                    else -> sendError(ErrorEvent(it))
                }
            }.collectLatest {
                _isWechatBind.value = true
            }
    }

    /**
     * Despite the name, a successful emission clears the notified flag, the reverse of
     * notifyWechat.
     */
    fun inotifyWechat() = viewModelScope.launch {
        repository.inotifyWechat()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                _isWechatNotified.value = false
            }
    }

    /**
     * Any emission counts as bound; the emitted value itself is not read.
     */
    fun isWechatBind() = viewModelScope.launch {
        repository.isWechatBind()
            .catchError {
                when (it.code) {
                    // 404001 means not bound rather than a failure
                    404001 -> _isWechatBind.value = false
                    else -> sendError(ErrorEvent(it))
                }
            }
            .collectLatest {
                _isWechatBind.value = true
            }
    }

    private val _isWechatNotified = MutableLiveData(false)
    val isWechatNotified: LiveData<Boolean> = _isWechatNotified

    fun isWechatNotified() = viewModelScope.launch {
        repository.isWechatNotified()
            .catchError {
                when (it.code) {
                    // 404001 means notifications are off rather than a failure
                    404001 -> _isWechatNotified.value = false
                    else -> sendError(ErrorEvent(it))
                }
            }
            .collectLatest {
                // Unlike the bind check, the emitted notify field is used, so a successful
                // response can still set false.
                _isWechatNotified.value = it.notify
            }
    }

    fun notifyWechat() = viewModelScope.launch {
        repository.notifyWechat()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                _isWechatNotified.value = true
            }
    }

    fun unbindWechat() = viewModelScope.launch {
        repository.unbindWechat()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                _isWechatBind.value = false
            }
    }

}
