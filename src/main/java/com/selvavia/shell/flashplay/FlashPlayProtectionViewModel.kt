/*
 * Loads three pieces of state for a screen and exposes each as read-only LiveData: an integer
 * count from FlashPlayProtectionHelper.queryShanWanCount, a list of strings from
 * getFlashPlayProtectionList, and paged GameSection data from GameSectionPagingSource. fetchData
 * is the only public entry and starts both loads. Each load runs in viewModelScope, so its work is
 * cancelled when the ViewModel is cleared.
 */
package com.selvavia.shell.flashplay

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvavia.core.base.BaseViewModel
import com.selvavia.shell.flashplay.data.GameSection
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper
import com.selvavia.shell.flashplay.source.GameSectionPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FlashPlayProtectionViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    private val _shanWanProtectCount = MutableLiveData<Int>()
    private val _protectionList = MutableLiveData<List<String>>()
    private val _actionList = MutableLiveData<PagingData<GameSection>>()

    val shanWanProtectCount: LiveData<Int>
        get() = _shanWanProtectCount
    val protectionList: LiveData<List<String>>
        get() = _protectionList
    val actionList: LiveData<PagingData<GameSection>>
        get() = _actionList

    private fun queryShanWanCount() {
        viewModelScope.launch {
            FlashPlayProtectionHelper.queryShanWanCount()
                .catch {
                    // An error in the count flow is shown as 0 instead of leaving the count unset.
                    _shanWanProtectCount.value = 0
                }
                .collect {
                    // viewModelScope runs on the main dispatcher, so setting value directly here
                    // is allowed.
                    _shanWanProtectCount.value = it
                }
        }
    }

    private fun queryShanWanGameRecord() {
        // The list is read synchronously on the caller's thread, and postValue lets this work from
        // any thread.
        val protectionList = FlashPlayProtectionHelper.getFlashPlayProtectionList()
        _protectionList.postValue(protectionList)
        viewModelScope.launch {
            // With pageSize 1, the paging source is asked for one item per page after the initial
            // load.
            Pager(
                PagingConfig(
                    pageSize = 1
                )
            ) {
                GameSectionPagingSource()
            }.flow.cachedIn(viewModelScope).collect {
                _actionList.postValue(it)
            }
        }
    }

    fun fetchData() {
        // Each call starts new collectors, and nothing here cancels those started by earlier
        // calls.
        queryShanWanGameRecord()
        queryShanWanCount()
    }

}
