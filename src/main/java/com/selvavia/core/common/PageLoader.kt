/*
 * Loads a paged list through a caller-supplied Flow and publishes the accumulated items as
 * LiveData. A caller builds a LoaderBuilder holding the load lambda and its callbacks, then calls
 * loadFirstPage, loadMore, pullToRefresh or retry. Each of these sets or keeps the shared pageNo
 * and launches loadData in the given scope. loadData picks an outcome from whether pageNo is 1 and
 * whether the call is a refresh, and updates the optional page-level or load-more state holder. It
 * then hands the list to setData, which replaces the data on a first page or refresh and appends
 * otherwise.
 */
package com.selvavia.core.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PageLoader<T>(
    private val scope: CoroutineScope,
    pageStateUi: PageStateUi? = null,
    loadMoreStateUi: LoadMoreStateUi? = null,
    private val pageSize: Int = 20,
) {

    /**
     * Page cursor shared by every load; loadMore bumps it before launching, so after a failed
     * load-more, retry requests that same advanced page.
     */
    private var pageNo = PAGE_NO_START

    private val pageStateUi = pageStateUi
    private val loadMoreStateUi = loadMoreStateUi

    private val _data = MutableLiveData<List<T>>()
    val data: LiveData<List<T>> = _data

    /**
     * isFirstPage is captured when the coroutine starts, so a refresh (pageNo reset to 1) also
     * counts as first page, but the isPullRefresh checks are tested first. With no onLoad set, or
     * a null Flow returned, the job ends without touching any state or callback.
     */
    private fun loadData(loader: LoaderBuilder<T>, isPullRefresh: Boolean = false): Job = scope.launch {
        val isFirstPage = pageNo == 1
        val load = loader.onLoad ?: return@launch
        load.invoke(pageNo, pageSize)
            ?.flowOn(Dispatchers.IO)
            ?.onStart {
                // The full-page loading state is shown only for a first-page load that is not a
                // refresh; load-more and refresh show nothing at start.
                if (!isFirstPage || isPullRefresh) return@onStart

                pageStateUi?.toLoading()
            }?.catch {
                // A failed pull-to-refresh leaves the page and load-more states untouched
                if (!isPullRefresh) {
                    if (isFirstPage) {
                        pageStateUi?.toLoadFailed()
                    } else {
                        loadMoreStateUi?.toLoadFailed()
                    }
                }

                // This catch sits before collectLatest, so it sees only errors from the load Flow
                // and its operators; onFinal runs after onError.
                loader.onError?.invoke(it)

                loader.onFinal?.invoke()
            }?.collectLatest {
                // onFinal runs after every emitted list, not once per load. Example: a first page
                // emitting [] shows the empty state and publishes [], while a later page emitting
                // [] marks load-more complete and leaves data unchanged.
                if (isPullRefresh) {
                    setData(it.toMutableList(), true)
                    loader.onSuccess?.invoke(it)
                } else {
                    if (isFirstPage) {
                        if (it.isEmpty()) {
                            pageStateUi?.toEmpty()
                            setData(it.toMutableList(), true)
                        } else {
                            pageStateUi?.toLoadSuccess()
                            setData(it.toMutableList(), true)
                        }
                        loader.onSuccess?.invoke(it)
                    } else {
                        if (it.isEmpty()) {
                            loadMoreStateUi?.toLoadComplete()
                        } else {
                            setData(it.toMutableList(), false)
                            loadMoreStateUi?.toLoadReady()
                        }
                        loader.onSuccess?.invoke(it)
                    }
                }
                loader.onFinal?.invoke()
            }
    }

    /**
     * Appending skips empty pages and falls back to newData when nothing was published yet; old
     * [a, b] plus [c] gives [a, b, c]. flowOn moves only the upstream to IO, so this runs on the
     * scope's own dispatcher, and setting LiveData.value needs the main thread.
     */
    private fun setData(newData: List<T>, isFirstPage: Boolean) {
        if (isFirstPage) {
            _data.value = newData
        } else {
            if (newData.isEmpty()) {
                return
            }
            val old = _data.value
            _data.value = old?.plus(newData) ?: newData
        }
    }

    fun loadFirstPage(loader: LoaderBuilder<T>) {
        // Once any list, even an empty one, has been published, this does nothing; pullToRefresh
        // is the way to reload.
        if (_data.value != null) {
            return
        }

        pageNo = PAGE_NO_START
        loadData(loader)
    }

    fun loadMore(loader: LoaderBuilder<T>) {
        // Incremented before the request, so the first call after page 1 asks for page 2.
        pageNo++
        loadData(loader)
    }

    fun pullToRefresh(loader: LoaderBuilder<T>) {
        pageNo = PAGE_NO_START
        loadData(loader, true)
    }

    fun retry(loader: LoaderBuilder<T>) {
        // Reuses pageNo unchanged, repeating whichever page was last requested.
        loadData(loader)
    }

    /**
     * The private constructor leaves create as the only way to get an instance; it runs the DSL
     * block on a fresh builder, and a later setter call overwrites an earlier one.
     */
    class LoaderBuilder<T> private constructor() {

        internal var onLoad: (suspend (pageNo: Int, pageSize: Int) -> Flow<List<T>>?)? = null
        internal var onSuccess: ((List<T>) -> Unit)? = null
        internal var onError: ((Throwable) -> Unit)? = null
        internal var onFinal: (() -> Unit)? = null

        fun onLoad(loader: suspend (pageNo: Int, pageSize: Int) -> Flow<List<T>>?) {
            this.onLoad = loader
        }

        fun onSuccess(onSuccess: (List<T>) -> Unit) {
            this.onSuccess = onSuccess
        }

        fun onError(onError: (Throwable) -> Unit) {
            this.onError = onError
        }

        fun onFinal(onFinal: () -> Unit) {
            this.onFinal = onFinal
        }

        companion object {
            fun <T> create(block: LoaderBuilder<T>.() -> Unit): LoaderBuilder<T> {
                val builder = LoaderBuilder<T>()
                block(builder)
                return builder
            }
        }
    }

    companion object {
        private const val PAGE_NO_START = 1
    }
}
