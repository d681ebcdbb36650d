/*
 * Shares search requests and the display mode between search screens through LiveData.
 * changePageType sets its value at once and so must run on the main thread. doSearch posts
 * instead, so it can be called from any thread, and observers may see only the last of several
 * quick posts.
 */
package com.selvavia.shell.search.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.base.BaseViewModel
import com.selvavia.shell.search.fragment.SearchWrapperFragment
import javax.inject.Inject

class SearchWrapperViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application) {

    val searchLD = MutableLiveData<Pair<SearchWrapperFragment.SearchType, String>>()

    private val _pageType = MutableLiveData<SearchWrapperFragment.DisplayType>()
    val pageType: LiveData<SearchWrapperFragment.DisplayType> = _pageType

    fun changePageType(type: SearchWrapperFragment.DisplayType)  {
        _pageType.value = type
    }

    fun doSearch(type: SearchWrapperFragment.SearchType, key: String) {
        searchLD.postValue(Pair(type, key))
    }

}
