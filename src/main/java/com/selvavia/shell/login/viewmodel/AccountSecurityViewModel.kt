/*
 * ViewModel for the account security screen. It exposes a profile seeded from ProfileRepository,
 * runs QQ and WeChat bind and unbind requests, and signals navigation to account deletion. All
 * four bind and unbind calls build the same chain: repository flow, withProfile(true),
 * requireToken, IO dispatch, loading and error handling. Each then sends a BindQQEvent or
 * BindWechatEvent, with true for bind and false for unbind.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.Event
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.requireToken
import com.selvavia.core.common.withProfile
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.shell.data.Profile
import com.selvavia.shell.login.event.BindQQEvent
import com.selvavia.shell.login.event.BindWechatEvent
import com.selvavia.shell.login.repository.AccountSecurityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSecurityViewModel @Inject constructor(
    private val repository: AccountSecurityRepository,
) : EventViewModel() {

    /**
     * Set once from ProfileRepository.value() at construction; nothing in this class writes it
     * again.
     */
    private val _profile = MutableLiveData(ProfileRepository.value())
    val profile: LiveData<Profile?> = _profile

    /*
    事件流
     */
    private val _deleteAccountDestination = MutableLiveData<Event<Unit>>()
    /**
     * Written only by navigateToDeleteAccountPage.
     */
    val deleteAccountDestination: LiveData<Event<Unit>> = _deleteAccountDestination

    /**
     * The fetched profile goes only to the optional callback, never into _profile; with a null
     * callback the values are discarded. Because flowOn comes after requireToken, both the fetch
     * and requireToken run on IO.
     */
    fun requireProfile(callback: ((Profile?) -> Unit)? = null) = viewModelScope.launch {
        ProfileRepository.fetchProfile()
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withCatchError()
            .collectLatest {
                callback?.invoke(it)
            }
    }

    /**
     * Launched in viewModelScope, so clearing the ViewModel cancels the request.
     */
    fun bindQQ(accessToken: String, userId: String) = viewModelScope.launch {
        repository.qqBind(accessToken, userId)
            .withProfile(true)
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                // Sent once for every value the flow emits; true marks a bind.
                sendEvent(BindQQEvent(true))
            }
    }

    fun unbindQQ(userId: String) = viewModelScope.launch {
        repository.qqUnbind(userId)
            .withProfile(true)
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                sendEvent(BindQQEvent(false))
            }
    }

    fun bindWechat(code: String, userId: String) = viewModelScope.launch {
        repository.wechatBind(code, userId)
            .withProfile(true)
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                sendEvent(BindWechatEvent(true))
            }
    }

    fun unbindWechat(userId: String) = viewModelScope.launch {
        repository.wechatUnbind(userId)
            .withProfile(true)
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                sendEvent(BindWechatEvent(false))
            }
    }


    /**
     * Posts a fresh Event on every call, so repeated taps each deliver a new value.
     */
    fun navigateToDeleteAccountPage() {
        _deleteAccountDestination.value = Event(Unit)
    }
}
