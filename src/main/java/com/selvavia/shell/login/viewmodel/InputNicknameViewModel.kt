/*
 * Registers a new account from the nickname screen, sending the nickname, icon, registration id
 * and any social login ids held in the shared login store. The repository flow passes through
 * cacheToken, withProfile, parent loading and error handling, logs analytics at each stage, and
 * reports REGISTER_SUCCEED to the parent on success.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.cacheToken
import com.selvavia.core.common.withProfile
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.repository.InputNicknameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class InputNicknameViewModel @Inject constructor(
    private val repository: InputNicknameRepository
) : LoginViewModel.LoginSubViewModel() {

    /**
     * Picks the channel label once, from the first non-empty id, checking WeChat before QQ and
     * falling back to SMS code.
     */
    private val loginType by lazy {
        when {
            !store.wechatLoginId.isNullOrEmpty() -> "微信"
            !store.qqLoginId.isNullOrEmpty() -> "QQ"
            else -> "短信验证码"
        }
    }

    val nickname
        get() = store.name

    /**
     * store.icon and store.registerId must be set beforehand, or the !! throws.
     */
    fun register(nickname: String, iconAudit: Boolean = false): Job = viewModelScope.launch {
        repository.register(
            nickname,
            store.icon!!,
            store.registerId!!,
            iconAudit,
            store.wechatLoginId,
            store.qqLoginId
        )
            .onStart {
                logRegisterLogin("确定昵称", loginType, true, "")
            }
            .cacheToken()
            .withProfile(true)
            .onEach {
                logRegisterLogin("注册", loginType, true, "")
            }
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .withCatchError {
                logRegisterLogin("注册", loginType, false, it.message)
            }
            .collectLatest {
                submitState(LoginState.REGISTER_SUCCEED)
            }
    }
}
