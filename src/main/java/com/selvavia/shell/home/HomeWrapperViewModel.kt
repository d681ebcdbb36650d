/*
 * Holds home-screen state shared by the wrapper. On creation it logs the CPU bit width from
 * `MetaUtil` and subscribes to the bus event that changes the home tab, posting each index into
 * `bottomTabIndexData`. The bus subscription is held in `compositeDisposable` and cleared in
 * `onCleared`. Certification state is read directly from `PersonalCertificationRepository`, and a
 * one-shot event reports when the tab layout has finished.
 */
package com.selvavia.shell.home

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selvavia.core.base.BaseViewModel
import com.selvavia.core.common.Event
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.PersonCertification

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
@HiltViewModel
class HomeWrapperViewModel @javax.inject.Inject constructor(application: Application) :
    BaseViewModel(application) {
    private val compositeDisposable = CompositeDisposable()

    init {
        viewModelScope.launch {
            // Each value the CPU flow emits is logged. Collection stops when `viewModelScope` is
            // cancelled.
            MetaUtil.getCpuFlow().collect {
                LogUtils.logLaunch("$it-Bit")
            }
        }
        compositeDisposable.add(RxBus.toSimpleObservable(RxEvent.Type.ACTION_CHANGE_HOME_INDEX_PAGE).subscribe {
            // The event payload is cast to `Int`, so a payload of any other type throws inside the
            // subscriber. `postValue` lets the event arrive on any thread.
            bottomTabIndexData.postValue((it as RxEvent<*>).data as Int)
        })
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Both handlers are empty, so neither the result nor any error is seen here. The subscription
     * is not added to `compositeDisposable`.
     */
    fun refreshCertification() {
        PersonalCertificationRepository.getCertification()
            .compose(applySingleSchedulers())
            .subscribe({}, {})
    }

    val bottomTabIndexData = MutableLiveData<Int>()

    val certification: LiveData<PersonCertification> = PersonalCertificationRepository.certification

    private val _homeTabLayoutComplete = MutableLiveData<Event<Unit>>()

    val homeTabLayoutComplete: LiveData<Event<Unit>> = _homeTabLayoutComplete

    /**
     * Uses `setValue`, so callers must be on the main thread.
     */
    fun notifyHomeTabLayoutComplete() {
        _homeTabLayoutComplete.value = Event(Unit)
    }

    companion object {
        const val HOME_PAGE_INDEX: Int = 0
    }
}
