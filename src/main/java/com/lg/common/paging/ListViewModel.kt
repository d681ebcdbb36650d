package com.lg.common.paging

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Pages a list: load(page) gives the raw items (LD) of a page, starting at 1; all pages loaded so
 * far are turned into list items (ILD) by decorateListDataAsItemListData and posted to
 * itemListLiveData. A page shorter than pageSize is the last one.
 */
abstract class ListViewModel<LD, ILD>(application: Application, val pageSize: Int) :
    AndroidViewModel(application) {

    val refreshStatus = MutableLiveData<LoadingStatus>(LoadingStatus.of(LoadingStatus.Status.INITIAL))

    val loadMoreStatus = MutableLiveData<LoadingStatus>(LoadingStatus.of(LoadingStatus.Status.INITIAL))

    val itemListLiveData = MutableLiveData<List<ILD>>()

    /** True once initialLoad has started the first load. */
    var isInitialized = false
        private set

    protected val compositeDisposable = CompositeDisposable()

    private val listData = ArrayList<LD>()

    private var currentPage = 0

    private var isLoading = false

    private var loadDisposable: Disposable? = null

    private var reachedTheEnd = false

    /**
     * The raw items of all pages loaded so far; setting listLiveData posts them, decorated, on
     * itemListLiveData, so a subclass that edits dataList in place shows it by setting listLiveData.
     */
    inner class ListRepository {
        val dataList: ArrayList<LD> get() = listData
        val reachTheEnd: Boolean get() = reachedTheEnd
        val listLiveData = object : MutableLiveData<List<LD>>() {
            override fun setValue(value: List<LD>?) {
                super.setValue(value)
                postItemListLiveData(decorateListDataAsItemListData(ArrayList(value.orEmpty())))
            }
        }
    }

    val listRepository = ListRepository()

    val listLiveData: MutableLiveData<List<LD>> get() = listRepository.listLiveData

    abstract fun load(page: Int): Single<List<LD>>

    @Suppress("UNCHECKED_CAST")
    open fun decorateListDataAsItemListData(listData: MutableList<LD>): List<ILD> = listData as List<ILD>

    /** [itemCount] is the size of the page just loaded. */
    open fun meetsTheEnd(itemCount: Int): Boolean = itemCount < pageSize

    open fun postItemListLiveData(listData: List<ILD>) {
        itemListLiveData.postValue(listData)
    }

    fun initialLoad() {
        if (isInitialized) return
        isInitialized = true
        refresh()
    }

    /** Loads page 1 again; the list is replaced when it arrives. */
    open fun refresh() {
        loadDisposable?.let { compositeDisposable.remove(it) }
        reachedTheEnd = false
        loadPage(1, refreshStatus)
    }

    open fun loadMore() {
        if (isLoading || reachedTheEnd || currentPage == 0) return
        loadPage(currentPage + 1, loadMoreStatus)
    }

    private fun loadPage(page: Int, status: MutableLiveData<LoadingStatus>) {
        isLoading = true
        status.value = LoadingStatus.of(LoadingStatus.Status.LOADING)
        compositeDisposable.add(
            load(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    isLoading = false
                    currentPage = page
                    if (page == 1) listData.clear()
                    listData.addAll(data)
                    reachedTheEnd = meetsTheEnd(data.size)
                    status.value = LoadingStatus.of(
                        if (reachedTheEnd) LoadingStatus.Status.REACH_THE_END else LoadingStatus.Status.SUCCESS
                    )
                    listRepository.listLiveData.value = ArrayList(listData)
                }, { throwable ->
                    isLoading = false
                    status.value = LoadingStatus.error(throwable)
                }).also { loadDisposable = it }
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
