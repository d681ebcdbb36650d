/*
 * Asks ApiService for an upgrade that matches the running version and channel, and publishes the
 * reply through update only when it passes both checks. Each subscription is added to a
 * CompositeDisposable, which is cleared in onCleared, so a reply that arrives after the ViewModel
 * is cleared never reaches the LiveData.
 */
package com.selvavia.shell.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.App
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Update
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Checks the server for a newer app version; update is set only for a usable one.
 */
@HiltViewModel
class AboutViewModel @Inject constructor(
    application: Application,
    private val apiService: ApiService
) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    private val _update = MutableLiveData<Update>()
    /**
     * Read-only view for observers. It keeps its last value, and stays empty if no request has
     * been accepted.
     */
    val update: LiveData<Update> = _update

    /**
     * Every call starts a new request. Calls are not merged.
     */
    fun checkUpdate() {
        apiService.getUpgrade(App.appVersion, App.channel)
            .compose(applySingleSchedulers())
            .subscribe({
                if (it.available() && UpdateHelper.isValidUpdate(it)) {
                    _update.value = it
                }
            }, {
                // A failure is only printed. update keeps whatever value it had before.
                it.printStackTrace()
            }).addToDispose(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
