/*
 * Runs a two-step account deletion check. sendSmsCode asks the repository for an SMS code, starts
 * a countdown and keeps the returned cancelId. confirmDeleteAccount then verifies the entered code
 * against that cancelId and publishes the resulting cancelCommitId. Repository flows run on
 * Dispatchers.IO and are collected in viewModelScope, with errors, loading state and results
 * exposed as LiveData. When no profile is present, both methods do nothing.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.Event
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.flow.catchError
import com.selvavia.shell.data.Error
import com.selvavia.shell.data.Profile
import com.selvavia.shell.login.event.CountDownEvent
import com.selvavia.shell.login.repository.DeleteAccountRepository
import com.selvavia.shell.login.usecase.CountDownUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DeleteAccountAuthenticationViewModel @javax.inject.Inject constructor(
    private val deleteAccountRepository: DeleteAccountRepository,
) : ViewModel() {
    /**
     * Read once at construction, so a profile stored after this view model is created is not
     * picked up.
     */
    private val profile: Profile? = ProfileRepository.value()

    private val _error = MutableLiveData<Event<Error>>()
    val error: LiveData<Event<Error>> = _error

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val countDownUseCase = CountDownUseCase()
    val countDownValue: LiveData<CountDownEvent> = countDownUseCase.countDown

    /**
     * Stays blank until a sendSmsCode response arrives, which is why confirmDeleteAccount reports
     * an error instead of calling the repository before that.
     */
    private var cancelId = ""

    private val _verifyCodeSuccessfully = MutableLiveData<Event<String>>()
    val verifyCodeSuccessfully: LiveData<Event<String>> = _verifyCodeSuccessfully

    fun confirmDeleteAccount(code: String) {
        profile?.let { profile ->
            if (cancelId.isBlank()) {
                // no SMS code has been sent successfully yet
                _error.value = Event(Error(403005))
            } else {
                viewModelScope.launch {
                    deleteAccountRepository.verifyCode(
                        profile.id,
                        profile.mobile,
                        code,
                        cancelId,
                    ).flowOn(Dispatchers.IO)
                        .onStart {
                            // Set when collection starts and cleared in onCompletion, which runs
                            // after success, a caught error or cancellation alike.
                            _isLoading.value = true
                        }
                        .catchError {
                            _error.value = Event(it)
                        }.onCompletion {
                            _isLoading.value = false
                        }.collectLatest {
                            _verifyCodeSuccessfully.value = Event(it.cancelCommitId)
                        }
                }
            }
        }
    }

    fun sendSmsCode() {
        profile?.let { profile ->
            viewModelScope.launch {
                deleteAccountRepository.sendSmsCode(profile.id, profile.mobile)
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        // Starts as soon as collection begins, before the request answers, so the
                        // countdown runs even if sending fails.
                        countDownUseCase.startCountDown()
                    }
                    .catchError {
                        _error.value = Event(it)
                    }
                    .collectLatest {
                        // Each successful send overwrites this, so a later confirmation uses the
                        // newest id.
                        cancelId = it.cancelId
                    }
            }
        }
    }
}
