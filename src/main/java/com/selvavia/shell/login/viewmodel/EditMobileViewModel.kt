/*
 * Runs a two-step change of the account's mobile number. sendSMSCode asks the repository to send a
 * code for the signed-in profile's id. It stores the number and the returned modify id, sets the
 * step to RECEIVE_SMS_CODE and starts a countdown whose callback sets RESEND_SMS_CODE.
 * changeMobile then verifies the entered code with those stored values and sends ChangeMobileEvent
 * on success. The stored fields and step are shared state that reset clears, so changeMobile needs
 * a successful sendSMSCode first.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.requireToken
import com.selvavia.core.common.withProfile
import com.selvavia.core.viewmodel.EventViewModel
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.event.ChangeMobileEvent
import com.selvavia.shell.login.event.CountDownEvent
import com.selvavia.shell.login.repository.EditMobileRepository
import com.selvavia.shell.login.usecase.CountDownUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel
class EditMobileViewModel @Inject constructor(
    private val repository: EditMobileRepository
) : EventViewModel() {

    /**
     * Written only by recordMobile; changeMobile reads both with !!, so calling it before a code
     * was sent, or after reset, throws.
     */
    private var mobile: String? = null
    private var modifyId: String? = null

    private val countDownUseCase = CountDownUseCase()
    /**
     * Starts at READY; submitStep sets value directly, which is valid here because collectLatest
     * runs in viewModelScope on the main thread, while flowOn moves only the upstream work to IO.
     */
    private val step = MutableLiveData(LoginStep.READY)
    private val countDown = countDownUseCase.countDown

    private val profileFlow = ProfileRepository.fetchProfile()
        .requireToken()

    fun sendSMSCode(mobile: String) = viewModelScope.launch {
        profileFlow.transform { profile ->
                emitAll(repository.sendSMSCode(mobile, profile.id))
            }
            .onEach { modifyID ->
                recordMobile(mobile, modifyID.value)
            }
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                submitStep(LoginStep.RECEIVE_SMS_CODE)
                countDownUseCase.startCountDown {
                    submitStep(LoginStep.RESEND_SMS_CODE)
                }
            }
    }

    fun changeMobile(code: String) = viewModelScope.launch {
        profileFlow
            .transform { profile ->
                emitAll(repository.verifySMSCode(mobile!!, profile.id, code, modifyId!!))
            }
            .withProfile(true)
            .requireToken()
            .flowOn(Dispatchers.IO)
            .withLoading()
            .withCatchError()
            .collectLatest {
                sendEvent(ChangeMobileEvent(mobile!!))
            }
    }

    private fun recordMobile(mobile: String, loginId: String) {
        this.mobile = mobile
        this.modifyId = loginId
    }

    private fun submitStep(step: LoginStep) {
        this.step.value = step
    }

    fun getCountDown(): LiveData<CountDownEvent> {
        return countDown
    }

    fun getStep(): LiveData<LoginStep> {
        return step
    }

    /**
     * Stops the running countdown when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        countDownUseCase.stopCountDown()
    }

    /**
     * Returns to the entry state so a different number can be tried.
     */
    fun reset() {
        countDownUseCase.stopCountDown()
        mobile = null
        modifyId = null
        submitStep(LoginStep.READY)
    }

}
