/*
 * Gives a screen download-center navigation and download validation. startValidation is read from
 * the DownloadValidateUseCase companion, so every instance observes that same shared LiveData.
 * Starting a validation goes through a per-ViewModel use case tied to viewModelScope. Navigation
 * is signalled as a one-shot Event.
 */
package com.selvavia.shell.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.Event
import com.selvavia.core.download.domain.DownloadValidateUseCase
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CommonViewModel @javax.inject.Inject constructor(
    val downloadCenterUseCase: DownloadCenterUseCase
) : ViewModel() {

    /**
     * Built with viewModelScope, so it is tied to this ViewModel's lifetime.
     */
    private val downloadValidateUseCase = DownloadValidateUseCase(viewModelScope)

    val startValidation: LiveData<Event<ValidateChainCreator>> =
        DownloadValidateUseCase.startValidation

    private val _downloadCenterDestination = MutableLiveData<Event<Unit>>()
    val downloadCenterDestination: LiveData<Event<Unit>> = _downloadCenterDestination

    fun navigateToDownloadCenterPage() {
        // Setting .value must happen on the main thread, as LiveData requires.
        _downloadCenterDestination.value = Event(Unit)
    }

    fun startValidate(validateChainCreator: ValidateChainCreator) {
        downloadValidateUseCase.start(validateChainCreator)
    }
}
