/*
 * Holds the cached profile and turns user actions on the account-deletion screen into navigation
 * events exposed as LiveData. Each action method only sets a new Event on its own LiveData, and
 * the observers decide what to do with it. The profile is read once, at construction.
 */
package com.selvavia.shell.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvavia.core.common.Event
import com.selvavia.core.common.ProfileRepository
import com.selvavia.shell.data.Profile

class DeleteAccountWrapperViewModel : ViewModel() {
    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    val profile: LiveData<Profile> = _profile

    private val _authenticationDestination = MutableLiveData<Event<Unit>>()
    val authenticationDestination: LiveData<Event<Unit>> = _authenticationDestination

    private val _deleteAccountFeedbackDestination = MutableLiveData<Event<String>>()
    val deleteAccountFeedbackDestination: LiveData<Event<String>> = _deleteAccountFeedbackDestination

    private val _onBackAction = MutableLiveData<Event<Unit>>()
    val onBackAction: LiveData<Event<Unit>> = _onBackAction

    init {
        val profile = ProfileRepository.value()
        // With no cached profile, the profile LiveData never gets a value, so its observers
        // receive no callback.
        if (profile != null) {
            _profile.value = profile
        }
    }

    fun navigateToAuthenticationPage() {
        _authenticationDestination.value = Event(Unit)
    }

    fun navigateToDeleteAccountFeedbackPage(cancelCommitId: String) {
        // The cancel commit id travels as the event payload to the feedback destination.
        _deleteAccountFeedbackDestination.value = Event(cancelCommitId)
    }

    fun onBack() {
        _onBackAction.value = Event(Unit)
    }
}
