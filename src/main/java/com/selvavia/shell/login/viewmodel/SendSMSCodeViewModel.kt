/*
 * Drives the SMS-code and third-party (QQ, WeChat) login steps, turning repository flows into
 * login states and steps that are pushed to the parent login flow. Each public action launches in
 * viewModelScope and builds a flow chain: it runs the repository call, token caching and profile
 * loading on Dispatchers.IO, shows parent loading, handles errors, then submits the result.
 * Mobile, loginId, registerId and third-party profile fields are shared through the inherited
 * store. sendSMSCode must succeed before verifySMSCode, which reads the mobile and loginId it
 * stored; reset clears them again.
 */
package com.selvavia.shell.login.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.cacheToken
import com.selvavia.core.common.withProfile
import com.selvavia.core.flow.catchError
import com.selvavia.core.viewmodel.event.ErrorEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.RegisterId
import com.selvavia.shell.data.Token
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.event.CountDownEvent
import com.selvavia.shell.login.repository.SendSMSCodeRepository
import com.selvavia.shell.login.usecase.CountDownUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

@HiltViewModel
class SendSMSCodeViewModel @Inject constructor(
    private val repository: SendSMSCodeRepository,
) : LoginViewModel.LoginSubViewModel() {

    /**
     * Created here rather than injected; sendSMSCode starts it, while reset and onCleared stop it.
     */
    private val countDownUseCase = CountDownUseCase()

    val countDown: LiveData<CountDownEvent> = countDownUseCase.countDown

    /**
     * Passes each token through unchanged, showing one toast per flag that is set, so a token with
     * both flags shows two toasts.
     */
    private fun Flow<Token>.checkIsShowCancelDeleteAccountToast(): Flow<Token> {
        return onEach {
            if (it.cancelUserCancellation) {
                showDeleteAccountStateToast(R.string.toast_cancel_delete_account)
            }
            if (it.rejectUserCancellation) {
                showDeleteAccountStateToast(R.string.toast_reject_delete_account)
            }
        }
    }

    /**
     * Ignores the token and always yields LOGIN_SUCCEED after recording a successful attempt.
     */
    private fun mapQQLoginResult(): LoginState {
        logRegisterLogin("登录", "QQ", true, "")
        return LoginState.LOGIN_SUCCEED
    }

    @SuppressLint("CheckResult")
    private fun mapWechatLoginResult(): LoginState {
        logRegisterLogin("登录", "微信", true, "")
        return LoginState.LOGIN_SUCCEED
    }

    /**
     * The step is submitted only after both store fields are written, so the store already holds
     * them when the step changes.
     */
    private fun submitLoginId(mobile: String, loginId: String) {
        store.mobile = mobile
        store.loginId = loginId
        submitStep(LoginStep.RECEIVE_SMS_CODE)
    }

    /**
     * Stops the countdown so its callback cannot keep submitting steps after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownUseCase.stopCountDown()
    }

    /**
     * Because flowOn sits below map, the QQ call, toast check, token caching and profile load run
     * on IO. Loading and error handling run in viewModelScope's context.
     */
    fun qqLogin(accessToken: String) = viewModelScope.launch {
        repository.qqLogin(accessToken)
            .checkIsShowCancelDeleteAccountToast()
            .cacheToken()
            .withProfile(true)
            .map { mapQQLoginResult() }
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .catchError {
                logRegisterLogin("登录", "QQ", false, it.message)
                // Error code 404001 is not reported to the user. If its data is a map, the
                // third-party profile is copied into the store and BIND_MOBILE is emitted.
                if (it.code == 404001) {
                    logRegisterLogin("登录", "QQ", false, it.message)
                    // keep the third-party profile and continue with binding a mobile number
                    val data = it.data as? Map<*, *> ?: return@catchError
                    store.qqLoginId = data["qq_login_id"] as String?
                    store.name = data["nick_name"] as String?
                    store.icon = data["icon"] as String?
                    emit(LoginState.BIND_MOBILE)
                } else {
                    sendError(ErrorEvent(it))
                }
            }
            .collectLatest { submitState(it) }
    }

    /**
     * After reset, verifySMSCode would throw on its non-null assertions until sendSMSCode succeeds
     * again.
     */
    fun reset() {
        countDownUseCase.stopCountDown()
        store.mobile = null
        store.loginId = null
        submitStep(LoginStep.READY)
    }

    fun sendSMSCode(mobile: String) = viewModelScope.launch {
        repository.sendSMSCode(mobile)
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .withCatchError {
                logRegisterLogin("确定手机号", "短信验证码", false, it.message)
            }.onEach {
                logRegisterLogin("确定手机号", "短信验证码", true, "")
            }
            .collectLatest {
                // Each successful send replaces the stored mobile and loginId and restarts the
                // countdown. When it finishes, the step becomes RESEND_SMS_CODE.
                submitLoginId(mobile, it.value)
                countDownUseCase.startCountDown { submitStep(LoginStep.RESEND_SMS_CODE) }
            }
    }

    fun verifySMSCode(code: String) = viewModelScope.launch {
        // Throws if no send has succeeded since the last reset, because both values are only set
        // by submitLoginId.
        val mobile = store.mobile!!
        val loginId = store.loginId!!
        repository.verifySMSCode(mobile, loginId, code)
            .transform { arg ->
                if (arg is Token) {
                    // For an existing account, the token is saved and the profile is loaded before
                    // LOGIN_SUCCEED is emitted.
                    emitAll(
                        TokenRepository
                            .save(arg)
                            .checkIsShowCancelDeleteAccountToast()
                            .withProfile(true)
                            .map { LoginState.LOGIN_SUCCEED }
                    )
                } else {
                    // Any result that is not a Token must be a RegisterId, or the cast throws. The
                    // id is kept for the new-account avatar step.
                    arg as RegisterId
                    store.registerId = arg.value
                    emit(LoginState.UPLOAD_AVATAR)
                }
            }
            .onEach {
                // Every emitted state counts as a verified code. Only LOGIN_SUCCEED also records a
                // completed login.
                logRegisterLogin("确定验证码", "短信验证码", true, "")
                if (it == LoginState.LOGIN_SUCCEED)
                    logRegisterLogin("登录", "短信验证码", true, "")
            }
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .withCatchError {
                logRegisterLogin("确定验证码", "短信验证码", false, it.message)
            }
            .collectLatest { submitState(it) }
    }

    fun wechatLogin(code: String) = viewModelScope.launch {
        repository.wechatLogin(code)
            .checkIsShowCancelDeleteAccountToast()
            .cacheToken()
            .withProfile(true)
            .map { mapWechatLoginResult() }
            .flowOn(Dispatchers.IO)
            .withParentLoading()
            .catchError {
                logRegisterLogin("登录", "微信", false, it.message)
                // Same fallback as qqLogin, but it fills wechatLoginId instead of qqLoginId.
                if (it.code == 404001) {
                    // keep the third-party profile and continue with binding a mobile number
                    val data = it.data as? Map<*, *> ?: return@catchError
                    store.wechatLoginId = data["wechat_login_id"] as String?
                    store.name = data["nick_name"] as String?
                    store.icon = data["icon"] as String?
                    emit(LoginState.BIND_MOBILE)
                } else {
                    sendError(ErrorEvent(it))
                }
            }
            .collectLatest { submitState(it) }
    }

}
