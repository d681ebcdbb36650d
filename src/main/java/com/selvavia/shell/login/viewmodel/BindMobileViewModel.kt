/*
 * Drives the mobile-binding step of a third-party login through a shared `store` and step/state
 * callbacks. `sendSMSCode` requests a code, saves the mobile number and returned login id in
 * `store`, moves to `RECEIVE_SMS_CODE` and starts a countdown. `bindMobile` verifies the code
 * using those stored values. It then either records a `RegisterId` for avatar upload or saves the
 * `Token` and reports success. `sendSMSCode` must therefore succeed before `bindMobile`. `reset`
 * clears both values.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.TokenRepository
import com.selvavia.shell.data.RegisterId
import com.selvavia.shell.data.Token
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.event.CountDownEvent
import com.selvavia.shell.login.repository.BindMobileRepository
import com.selvavia.shell.login.usecase.CountDownUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class BindMobileViewModel @javax.inject.Inject constructor(
    private val repository: BindMobileRepository,
) : LoginViewModel.LoginSubViewModel() {

    private val countDownUseCase = CountDownUseCase()

    val countDown: LiveData<CountDownEvent> = countDownUseCase.countDown

    /**
     * Chosen once on first use; later changes to `wechatLoginId` do not update the label.
     */
    private val loginType by lazy {
        val type = if (store.wechatLoginId.isNullOrEmpty()) "QQ" else "微信"
        type
    }

    private fun submitLoginId(mobile: String, loginId: String) {
        store.mobile = mobile
        store.loginId = loginId
        submitStep(LoginStep.RECEIVE_SMS_CODE)
    }

    /**
     * Requires `store.mobile` and `store.loginId` from a prior `sendSMSCode`; the `!!` throws if
     * `reset` ran or none was sent.
     */
    fun bindMobile(code: String): Job = viewModelScope.launch {
        repository.verifySMSCode(
            store.mobile!!, store.loginId!!, code, store.wechatLoginId, store.qqLoginId
        ).transform {
            // A new account continues with the avatar upload; otherwise the token is saved and the login ends
            if (it is RegisterId) {
                store.registerId = it.value
                emit(LoginState.UPLOAD_AVATAR)
            } else {
                // Each emission of the save flow is mapped to `LOGIN_SUCCEED`.
                emitAll(TokenRepository.save((it as Token)).map { LoginState.LOGIN_SUCCEED })
            }
        }.onEach {
            // Runs for every emitted state, so both `UPLOAD_AVATAR` and `LOGIN_SUCCEED` log a code
            // success.
            logRegisterLogin("确定验证码", loginType, true, "")
            if (it == LoginState.LOGIN_SUCCEED) logRegisterLogin("登录", loginType, true, "")
        }.flowOn(Dispatchers.IO).withParentLoading().withCatchError {
            logRegisterLogin("确定验证码", loginType, false, it.message)
        }.collectLatest {
            submitState(it)
        }
    }

    fun reset() {
        // Stopped first so a running countdown cannot later push `RESEND_SMS_CODE` after the
        // reset.
        countDownUseCase.stopCountDown()
        store.mobile = null
        store.loginId = null
        submitStep(LoginStep.READY)
    }

    fun sendSMSCode(mobile: String): Job = viewModelScope.launch {
        repository
            .sendSMSCode(mobile, store.wechatLoginId, store.qqLoginId)
            .onEach { submitLoginId(mobile, it.value) }
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .withCatchError {
                logRegisterLogin("确定手机号", loginType, false, it.message)
            }
            .onEach {
                logRegisterLogin("确定手机号", loginType, true, "")
            }
            .collectLatest {
                // The countdown starts only after a sent code is collected; its finish callback
                // enables resending.
                countDownUseCase.startCountDown {
                    submitStep(LoginStep.RESEND_SMS_CODE)
                }
            }
    }


}
