/*
 * Loads a paged list of games for one classification and exposes it, its page state and one-time
 * UI signals as LiveData. Each of the three entry points (first page, load more, pull to refresh)
 * builds a loader whose onLoad calls the repository with the page id, the classification id, the
 * page number handed in by LoadPagerHelper, and a style-dependent page size. LoadPagerHelper
 * shares this class's CompositeDisposable and PageStateUi, so page state and subscription cleanup
 * live in one place. The Fragment observes gameList, loadMoreState, refreshComplete and
 * goToAction.
 */
package com.selvavia.shell.home.classify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvavia.core.common.Event
import com.selvavia.core.common.PageStateUi
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.home.classify.GameClassifyListFragment
import com.selvavia.shell.home.classify.GameClassifyRepository
import com.selvavia.shell.home.classify.LoadPagerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class GameClassifyListViewModel @Inject constructor(
    private val gameClassifyRepository: GameClassifyRepository,
) : ViewModel() {

    companion object {
        private const val LINEAR_PAGE_SIZE = 20
        /**
         * Used by getPageSize for every style that isLongListStyle rejects.
         */
        private const val GRID_PAGE_SIZE = 21
    }

    private val compositeDisposable = CompositeDisposable()

    private val pageStateUi = PageStateUi()
    val pageState = pageStateUi.loadState

    /**
     * Publishes its accumulated list through data, which gameList re-exposes unchanged.
     */
    private val loadPagerHelper = LoadPagerHelper<Game>(compositeDisposable, pageStateUi)
    val gameList: LiveData<List<Game>> = loadPagerHelper.data

    private val _refreshComplete = MutableLiveData<Event<Unit>>()
    val refreshComplete: LiveData<Event<Unit>> get() = _refreshComplete

    // 1 = more items loaded, 2 = no more items, 3 = loading failed
    private val _loadMoreState = MutableLiveData<Int>()
    val loadMoreState: LiveData<Int> get() = _loadMoreState

    private val _goToAction = MutableLiveData<Event<Unit>>()
    val goToAction: LiveData<Event<Unit>> get() = _goToAction

    /**
     * Called inside each onLoad lambda, so the size follows the classify's current style at the
     * moment each page is requested.
     */
    private fun GameClassify.Classify.getPageSize(): Int {
        return if (GameClassifyListFragment.isLongListStyle(this.style)) {
            LINEAR_PAGE_SIZE
        } else {
            GRID_PAGE_SIZE
        }
    }

    fun goToTop() {
        _goToAction.value = Event(Unit)
    }


    fun loadFirstPageGameList(pageId: String, classify: GameClassify.Classify) {
        // Only the first load sets the loading state here; loadMore and refresh leave pageState as
        // it is.
        pageStateUi.toLoading()

        loadPagerHelper.loadFirstPage(
            LoadPagerHelper.LoaderBuilder.create {
                onLoad { page ->
                    gameClassifyRepository.loadGameList(
                        pageId,
                        classify.id,
                        page,
                        classify.getPageSize()
                    )
                }
            }
        )
    }

    fun loadMore(pageId: String, classify: GameClassify.Classify) {
        loadPagerHelper.loadMore(
            LoadPagerHelper.LoaderBuilder.create {
                onLoad { page ->
                    gameClassifyRepository.loadGameList(
                        pageId,
                        classify.id,
                        page,
                        classify.getPageSize()
                    )
                }
                onSuccess {
                    // An empty page means the end was reached: a page of 0 games gives 2, and a
                    // page of 20 gives 1.
                    _loadMoreState.value = if (it.isEmpty()) 2 else 1
                }
                onError {
                    _loadMoreState.value = 3
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Because the helper was built with this same CompositeDisposable, clearing it also
        // cancels any page request the helper still has running.
        compositeDisposable.clear()
    }

    fun refreshGameList(pageId: String, classify: GameClassify.Classify) {
        loadPagerHelper.pullToRefresh(
            LoadPagerHelper.LoaderBuilder.create {
                onLoad { page ->
                    gameClassifyRepository.loadGameList(
                        pageId,
                        classify.id,
                        page,
                        classify.getPageSize()
                    )
                }
                // Both outcomes emit refreshComplete, so the refresh indicator can be dismissed
                // whether the reload worked or failed.
                onSuccess {
                    _refreshComplete.value = Event(Unit)
                }
                onError {
                    _refreshComplete.value = Event(Unit)
                }
            }
        )
    }
}
