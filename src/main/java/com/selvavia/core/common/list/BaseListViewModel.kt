/*
 * Base view model for a paged list that keeps a PageLoader wired to shared page and load-more
 * state holders. Each public action builds a new loader from the subclass's load function and
 * passes it to the matching PageLoader method.
 */
package com.selvavia.core.common.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.common.Event
import com.selvavia.core.common.LoadMoreStateUi
import com.selvavia.core.common.PageLoader
import com.selvavia.core.common.PageStateUi
import kotlinx.coroutines.flow.Flow

abstract class BaseListViewModel<T> : ViewModel() {

    val pageStateUi = PageStateUi()

    val loadMoreStateUi = LoadMoreStateUi()

    private val pageLoader: PageLoader<T> =
        PageLoader<T>(viewModelScope, pageStateUi, loadMoreStateUi)

    val data: LiveData<List<T>> = pageLoader.data

    private val _finishedRefresh = MutableLiveData<Event<Unit>>()
    val finishedRefresh: LiveData<Event<Unit>> = _finishedRefresh

    /**
     * The subclass returns the items for the given page number and size as a Flow.
     */
    protected abstract suspend fun load(pageNo: Int, pageSize: Int): Flow<List<T>>

    /**
     * A new builder is made on every call. Its onFinal hook posts a one-shot event that the
     * fragment uses to stop the refresh spinner.
     */
    protected open fun buildLoader(): PageLoader.LoaderBuilder<T> {
        return PageLoader.LoaderBuilder.create {
            onLoad { pageNo, pageSize ->
                load(pageNo, pageSize)
            }
            onFinal {
                _finishedRefresh.value = Event(Unit)
            }
        }
    }

    open fun loadData() {
        pageLoader.loadFirstPage(buildLoader())
    }

    open fun retry() {
        pageLoader.retry(buildLoader())
    }

    open fun loadMore() {
        pageLoader.loadMore(buildLoader())
    }

    open fun pullToRefresh() {
        pageLoader.pullToRefresh(buildLoader())
    }

}
