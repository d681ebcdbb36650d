/*
 * Sends account-deletion feedback for the cached profile through DeleteAccountRepository and
 * reports loading, failure and success to the UI as LiveData. finishFeedback starts a coroutine in
 * viewModelScope and runs the repository flow upstream on the IO dispatcher. It sets loading to
 * true when the flow starts and back to false when it ends, and wraps errors and success in Event
 * values.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.Event
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.flow.catchError
import com.selvavia.shell.login.repository.DeleteAccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountFeedbackViewModel @Inject constructor(
    private val deleteAccountRepository: DeleteAccountRepository
) : ViewModel() {

    /**
     * Read once when the view model is created, so a profile cached later is not seen by
     * finishFeedback.
     */
    private val profile = ProfileRepository.value()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _finishSuccessfully = MutableLiveData<Event<Unit>>()
    val finishSuccessfully: LiveData<Event<Unit>> = _finishSuccessfully

    private val _error = MutableLiveData<Event<com.selvavia.shell.data.Error>>()
    val error: LiveData<Event<com.selvavia.shell.data.Error>> = _error

    fun finishFeedback(commitId: String, type: String, reason: String) {
        // With no cached profile the call returns silently, and no loading, error or success value
        // is set.
        val profile = profile ?: return
        viewModelScope.launch {
            deleteAccountRepository.finishFeedback(
                profile.id,
                commitId,
                type,
                reason
            ).flowOn(Dispatchers.IO).onStart {
                // flowOn moves only the upstream work to IO, so these callbacks run in
                // viewModelScope's main context and can set value directly.
                _isLoading.value = true
            }.catchError {
                _error.value = Event(it)
            }.onCompletion {
                // onCompletion runs whether the flow ends normally, with an error or by
                // cancellation, so loading is cleared in each case.
                _isLoading.value = false
            }.collectLatest {
                // Each value the repository emits posts a new success event, and the emitted value
                // itself is ignored.
                _finishSuccessfully.value = Event(Unit)
            }
        }
    }
}
