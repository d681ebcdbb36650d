/*
 * Loads a game's permission list through the repository and publishes it as LiveData for
 * observers. getPermissions runs the repository stream on the schedulers from applySchedulers,
 * keeps its subscription in compositeDisposable and writes a successful result to the backing
 * LiveData, and onCleared clears that container so pending loads are disposed with the model.
 */
package com.selvavia.shell.gamedetail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.base.BaseViewModel
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.applySchedulers
import com.selvavia.shell.data.Permission
import com.selvavia.shell.gamedetail.GameDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable

@HiltViewModel
class GamePermissionViewModel @javax.inject.Inject constructor(
    app: Application,
    private val repository: GameDetailRepository,
) : BaseViewModel(app) {

    /**
     * Starts as an empty list, so observers get a value before any load finishes.
     */
    private val _permissionLD = MutableLiveData<List<Permission>>(emptyList())
    val permissionLD: LiveData<List<Permission>> = _permissionLD

    private val compositeDisposable = CompositeDisposable()

    fun getPermissions(gameId: String) {
        repository.loadGamePermissions(gameId)
            .compose(applySchedulers())
            .subscribe(
                SdgObserver.ObserverBuilder.create<List<Permission>> {
                    // Each call adds its own subscription, and repeated calls keep all of them
                    // until onCleared.
                    onSubscribe { compositeDisposable.add(it) }
                    onSuccess {
                        // Replaces the whole list, and only success writes here, so after a
                        // failure the previous list stays.
                        _permissionLD.value = it
                    }
                }
            )
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
