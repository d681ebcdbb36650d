/*
 * Loads the classification tabs for a page a single time and publishes them through
 * gameClassifyList, with pageState tracking loading, empty, success and failure. The request runs
 * through applySingleSchedulers and is held in a CompositeDisposable that is cleared in onCleared.
 * Navigation to the next page or to search goes out as Event-wrapped LiveData for the UI to act
 * on. downloadCenterUseCase is public so observers can reach it directly.
 */
package com.selvavia.shell.home.classify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.selvavia.core.common.Event
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.home.classify.GameClassifyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class TabGameClassifyViewModel @Inject constructor(
    private val gameClassifyRepository: GameClassifyRepository,
    val downloadCenterUseCase: DownloadCenterUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val pageStateUi = PageStateUi()
    val pageState = pageStateUi.loadState

    private val _gameClassifyList = MutableLiveData<List<GameClassify.Classify>>()
    val gameClassifyList: LiveData<List<GameClassify.Classify>>
        get() = _gameClassifyList

    private val _nextPageDestination = MutableLiveData<Event<Boolean>>()
    val nextPageDestination: LiveData<Event<Boolean>>
        get() = _nextPageDestination

    private val _searchDestination = MutableLiveData<Event<Unit>>()
    val searchDestination: LiveData<Event<Unit>>
        get() = _searchDestination

    fun goToNextPage(isGoNext: Boolean) {
        _nextPageDestination.value = Event(isGoNext)
    }


    fun loadGameClassify(pageId: String) {
        // Only load while no classifications are present yet
        if (_gameClassifyList.value.isNullOrEmpty()) {
            pageStateUi.toLoading()

            // The request only fires when neither a successful load nor a pending one has filled
            // the list. Because of that, repeat calls after a success do nothing.
            val disposable = gameClassifyRepository.loadGameClassify(pageId)
                .compose(applySingleSchedulers())
                .subscribe(object : Response<List<GameClassify.Classify>>() {
                    override fun onSuccess(data: List<GameClassify.Classify>) {
                        // An empty result is never stored, so the list stays null or empty and a
                        // later loadGameClassify call will request the data again.
                        if (data.isEmpty()) {
                            pageStateUi.toEmpty()
                        } else {
                            _gameClassifyList.value = data
                            pageStateUi.toLoadSuccess()
                        }
                    }

                    override fun onFailure(error: NetworkError) {
                        // Runs the base Response failure handling before switching the page to its
                        // failed state.
                        super.onFailure(error)
                        pageStateUi.toLoadFailed()
                    }
                })
            // Ties the request to this ViewModel so onCleared can cancel it if the screen goes
            // away mid-load.
            disposable.addToDispose(compositeDisposable)
        }
    }


    fun navigateToSearchPage() {
        _searchDestination.value = Event(Unit)
    }

    /**
     * Cancels a classification request that is still pending when the ViewModel is discarded.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }

}
