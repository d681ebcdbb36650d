/*
 * Pages through a list that a caller-supplied loader fetches, gathering the results into LiveData
 * and driving optional page-state and load-more UI. A caller builds a LoaderBuilder with create,
 * then calls loadFirstPage, loadMore or pullToRefresh. Each of these runs loadData with the
 * current page number, applies the shared schedulers and adds the subscription to the given
 * CompositeDisposable. The page number advances only when a page loads successfully.
 */
package com.selvavia.shell.home.classify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.common.LoadMoreStateUi
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.applySchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LoadPagerHelper<T>(
    private val compositeDisposable: CompositeDisposable,
    private val pageStateUi: PageStateUi? = null,
    private val loadMoreStateUi: LoadMoreStateUi? = null,
) {

    companion object {
        private const val PAGE_NO_START = 1
    }

    /**
     * The next page to request, counting from 1. A failure leaves it unchanged, so the same page
     * is requested again on the next call.
     */
    private var pageNo = PAGE_NO_START
    private val _data = MutableLiveData<List<T>>()
    val data: LiveData<List<T>> = _data


    private fun loadData(loader: LoaderBuilder<T>, isPullRefresh: Boolean = false) {
        // Computed before the request starts, so the success and error handlers branch on the page
        // that was actually requested.
        val isFirstPage = pageNo == 1
        // If no onLoad was set, nothing is requested and no callback runs.
        loader.load?.invoke(pageNo)?.compose(applySchedulers())?.subscribe(
            SdgObserver.ObserverBuilder.create {
                onSubscribe { compositeDisposable.add(it) }
                onSuccess { list ->
                    pageNo++
                    if (isPullRefresh) {
                        setData(list.toMutableList(), true)
                        loader.success?.invoke(list)
                        return@onSuccess
                    }
                    if (isFirstPage) {
                        // An empty first page shows the empty state and leaves data null. A later
                        // loadFirstPage can then try again.
                        if (list.isEmpty()) {
                            pageStateUi?.toEmpty()
                        } else {
                            pageStateUi?.toLoadSuccess()
                            setData(list.toMutableList(), true)
                        }
                        loader.success?.invoke(list)
                    } else {
                        // An empty later page marks loading as complete, but pageNo still
                        // advances.
                        if (list.isEmpty()) {
                            loadMoreStateUi?.toLoadComplete()
                        } else {
                            setData(list.toMutableList(), false)
                            loadMoreStateUi?.toLoadReady()
                        }
                        loader.success?.invoke(list)
                    }
                }
                onError {
                    // A failed refresh only reaches the error callback.
                    if (!isPullRefresh) {
                        if (isFirstPage) {
                            pageStateUi?.toLoadFailed()
                        } else {
                            loadMoreStateUi?.toLoadFailed()
                        }
                    }
                    loader.error?.invoke(it)
                }
            }
        )
    }

    private fun setData(newData: List<T>, isFirstPage: Boolean) {
        if (isFirstPage) {
            _data.value = newData
        } else {
            if (newData.isEmpty()) {
                return
            }
            // Appends the new page to the existing data, so [a, b] plus [c] becomes [a, b, c]. If
            // there is no data yet, the new page alone becomes the data.
            _data.value = _data.value?.plus(newData) ?: newData
        }
    }

    fun loadFirstPage(loader: LoaderBuilder<T>) {
        // Skips the load once any data exists, so repeat calls keep the current list.
        if (_data.value != null) {
            return
        }
        pageNo = PAGE_NO_START
        loadData(loader, false)
    }

    fun loadMore(loader: LoaderBuilder<T>) {
        // Does not reset pageNo; it asks for whatever page comes next.
        loadData(loader, false)
    }

    fun pullToRefresh(loader: LoaderBuilder<T>) {
        pageNo = PAGE_NO_START
        loadData(loader, true)
    }

    /**
     * The constructor is private, so instances come only from create, which applies the caller's
     * configuration block.
     */
    class LoaderBuilder<T> private constructor() {

        fun onLoad(load: (pageNo: Int) -> Observable<List<T>>) {
            this.load = load
        }

        fun onSuccess(success: (List<T>) -> Unit) {
            this.success = success
        }

        fun onError(error: (Throwable) -> Unit) {
            this.error = error
        }

        internal var load: ((pageNo: Int) -> Observable<List<T>>)? = null
        internal var success: ((List<T>) -> Unit)? = null
        internal var error: ((Throwable) -> Unit)? = null

        companion object {
            fun <T> create(block: LoaderBuilder<T>.() -> Unit): LoaderBuilder<T> {
                return LoaderBuilder<T>().apply(block)
            }
        }
    }

}
