/*
 * Fetches rank data through GameListRepository and publishes each result as one RankListState on
 * rankListLiveData. getRankInfoList and getRankCollection each start a request, and each outcome,
 * success or error, replaces the single value, so the last request to finish decides what
 * observers see. Requests stay registered in compositeDisposable until the view model is cleared.
 */
package com.selvavia.shell.home.gamelist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.game.GameListRepository
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.data.RankPageCollection
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Loads the tabs of the rank page: the rank pages, or the ranks of one rank collection.
 */
@HiltViewModel
class GameListViewModel @Inject constructor(
    application: Application,
    private val repository: GameListRepository
) : AndroidViewModel(application) {

    /**
     * Both loads share this type; observers must branch on all three states, and errors arrive as
     * Failed instead of being thrown.
     */
    sealed class RankListState {
        data class Success(val data: List<RankInfo>) : RankListState()
        data class SuccessRankPageCollection(val data: RankPageCollection) : RankListState()
        data class Failed(val error: Throwable) : RankListState()
    }

    private val compositeDisposable = CompositeDisposable()

    private val _rankListLiveData = MutableLiveData<RankListState>()
    val rankListLiveData: LiveData<RankListState> = _rankListLiveData

    fun getRankInfoList() {
        // Assigning value, not postValue, requires these callbacks to run on the main thread.
        repository.getRankInfoList()
            .compose(applySingleSchedulers())
            .subscribe({ _rankListLiveData.value = RankListState.Success(it) },
                { _rankListLiveData.value = RankListState.Failed(it) })
            .addToDispose(compositeDisposable)
    }

    fun getRankCollection(collectionId: String) {
        // Writes to the same LiveData as getRankInfoList, so a ranks list and a collection can
        // replace each other.
        repository.getRankPageCollection(collectionId)
            .compose(applySingleSchedulers())
            .subscribe({ _rankListLiveData.value = RankListState.SuccessRankPageCollection(it) },
                { _rankListLiveData.value = RankListState.Failed(it) })
            .addToDispose(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes requests still running, so their callbacks no longer write to the LiveData.
        compositeDisposable.clear()
    }
}
