/*
 * Runs a phone-number login and registration flow, moving `stepState` through `LoginStep` values
 * that the UI observes. Each action launches a repository flow in `viewModelScope`, logs an
 * analytics success or failure, and then updates the step. `LoginStore` carries values from one
 * step to the next, so the calls must come in order: `setSource` first, then `sendSMSCode`, then
 * `verifySMSCode`, and on the register path `selectAvatar`, `uploadAvatar` and `register`. An Rx
 * timer counts down the resend wait after a code is sent.
 */
package com.selvavia.shell.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.analytics.Analytics
import com.selvavia.shell.data.RegisterId
import com.selvavia.shell.data.Token
import com.selvavia.shell.login.account.AccountRepository
import com.selvavia.shell.login.step.LoginStep
import com.selvavia.shell.login.countdown.CountdownState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val mRepository: LoginRepository,
) : BaseViewModel() {

    /**
     * The flow starts at SEND_SMS_CODE, and views observe it through `stepData`.
     */
    private val stepState = MutableLiveData(LoginStep.SEND_SMS_CODE)
    private val countdownState = MutableLiveData<CountdownState?>()
    /**
     * Holds the running countdown subscription so that `cancelCountdown`, `startCountdown` and
     * `onCleared` can dispose it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Fields are written in one step and read with `!!` in a later one, so calling an action out
     * of order throws NullPointerException.
     */
    private val store = LoginStore()

    val stepData: LiveData<LoginStep> = stepState
    val countdownData: LiveData<CountdownState?> = countdownState

    // region actions

    fun sendSMSCode(mobile: String) = viewModelScope.launch {
        mRepository.sendSmsCode(mobile)
            .toScopedFlow()
            .catchErrors { e ->
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定手机号", isSucceed = false, error = e.message)
            }.onEach {
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定手机号", isSucceed = true, error = "")
            }
            .collectLatest { loginId ->
                showSmsCodeInput(mobile, loginId.value)
                // The countdown starts only after the mobile number and login id are stored and
                // the step is RECEIVE_SMS_CODE.
                startCountdown()
            }
    }

    fun selectAvatar(file: File) {
        store.iconFile = file
        setStep(LoginStep.UPLOAD_AVATAR)
    }

    fun setSource(source: String) {
        store.source = source
    }

    fun uploadAvatar() = viewModelScope.launch {
        // `iconFile` is only set by `selectAvatar`, and `showNicknameInput` clears it, so each
        // upload needs a fresh selection.
        mRepository.uploadAvatar(store.iconFile!!)
            .toScopedFlow()
            .catchErrors { e ->
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定头像", isSucceed = false, error = e.message)
            }.onEach {
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定头像", isSucceed = true, error = "")
            }
            .collectLatest { iconUrl ->
                showNicknameInput(iconUrl.value)
            }
    }

    fun verifySMSCode(code: String) = viewModelScope.launch {
        // `mobile` and `loginId` come from `showSmsCodeInput`; a null login id from the server
        // makes this throw.
        mRepository.verifySmsCode(store.mobile!!, store.loginId!!, code)
            .map { mapVerifyResult(it) }
            .toScopedFlow()
            .catchErrors { e ->
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定验证码", isSucceed = false, error = e.message)
            }.onEach { step ->
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定验证码", isSucceed = true, error = "")
                // A verification that logs the user straight in records an extra "登录" event.
                if (step == LoginStep.LOGIN_SUCCEED) {
                    Analytics.track(source = store.source!!, from = "短信验证码", action = "登录", isSucceed = true, error = "")
                }
            }
            .collectLatest { step ->
                cancelCountdown()
                // Either resulting step stops the resend timer, because the code is now accepted.
                setStep(step)
            }
    }

    fun register(nickname: String, isAgree: Boolean) = viewModelScope.launch {
        // `icon` comes from `uploadAvatar`, and `registerId` comes from the RegisterId branch of
        // `mapVerifyResult`.
        mRepository.register(
            nickname = nickname,
            icon = store.icon!!,
            registerId = store.registerId!!,
            isAgree = isAgree
        ).onStart {
                // `onStart` runs when collection begins, so this nickname event is logged before
                // the request's outcome is known.
                Analytics.track(source = store.source!!, from = "短信验证码", action = "确定昵称", isSucceed = true, error = "")
            }.map {
                // REGISTER_SUCCEED is set only after the profile fetch for the returned value
                // completes.
                AccountRepository.fetchProfile(it)
            }.toScopedFlow()
            .catchErrors {
                // This failure is logged with an empty error text, unlike the other actions.
                Analytics.track(source = store.source!!, from = "短信验证码", action = "注册", isSucceed = false, error = "")
            }.onEach {
                Analytics.track(source = store.source!!, from = "短信验证码", action = "注册", isSucceed = true, error = "")
            }.collectLatest {
                setStep(LoginStep.REGISTER_SUCCEED)
            }

    }

    fun backToAvatarChoice() {
        setStep(LoginStep.REORDER_TO_CHOOSE_AVATAR)
    }

    fun resetToSendSmsCode() {
        // The timer is only live on this step; on RESEND_SMS_CODE it has already disposed itself.
        if (stepData.value == LoginStep.RECEIVE_SMS_CODE) {
            cancelCountdown()
        }
        // With these cleared, `verifySMSCode` throws until `sendSMSCode` succeeds again.
        store.mobile = null
        store.loginId = null
        setStep(LoginStep.RESET_TO_SEND_SMS_CODE)
    }

    // endregion

    // region private helper

    private fun showNicknameInput(nickname: String?) {
        // `nickname` here holds the uploaded icon URL, which `register` later reads from
        // `store.icon`.
        store.iconFile = null
        store.icon = nickname
        setStep(LoginStep.INPUT_NICKNAME)
    }

    /**
     * A RegisterId leads to avatar choice. Any other result is cast to Token, its profile is
     * fetched, and the step becomes LOGIN_SUCCEED.
     */
    private suspend fun mapVerifyResult(result: Any?): LoginStep {
        return if (result is RegisterId) {
            store.registerId = result.value
            LoginStep.CHOOSE_AVATAR
        } else {
            AccountRepository.fetchProfile(result as Token)
            LoginStep.LOGIN_SUCCEED
        }
    }

    /**
     * `interval` emits 0, 1, 2… once a second with no initial delay. Ticks 0–59 publish 60 down to
     * 1, and tick 60 switches to RESEND_SMS_CODE.
     */
    private fun startCountdown() {
        cancelCountdown()
        // This is a local `var` so the subscriber can dispose its own subscription; by tick 60 the
        // assignment has long been made.
        var disposable: Disposable? = null
        disposable = Observable.interval(
            0, 1000, TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it < 60) {
                    countdownState.value = CountdownState(60 - it)
                } else {
                    setStep(LoginStep.RESEND_SMS_CODE)
                    // Clearing the state tells observers that no countdown is showing.
                    countdownState.value = null
                    // the subscription stops itself once the countdown has run out
                    disposable?.takeIf { current -> !current.isDisposed }?.dispose()
                }
            }
        timerDisposable = disposable
    }

    private fun cancelCountdown() {
        // The field is not nulled and `countdownState` keeps its last value; disposing twice has
        // no effect in RxJava.
        timerDisposable?.dispose()
    }

    private fun showSmsCodeInput(mobile: String, loginId: String?) {
        store.mobile = mobile
        store.loginId = loginId
        setStep(LoginStep.RECEIVE_SMS_CODE)
    }

    private fun setStep(step: LoginStep) {
        // Uses `setValue`, which must run on the main thread, as the coroutine scope and the timer
        // callbacks do here.
        stepState.value = step
    }

    // endregion

    // region store
    data class LoginStore(
        var source: String? = null,
        var mobile: String? = null,
        var loginId: String? = null,
        var registerId: String? = null,
        var iconFile: File? = null,
        var icon: String? = null,
    )
    // endregion

    override fun onCleared() {
        super.onCleared()

        /**
         * This stops a countdown that is still running so it cannot tick after the ViewModel is
         * cleared.
         */
        timerDisposable?.dispose()
    }

}
