/*
 * Pages a game's articles for the detail screen through LoadPagerHelper, which owns the list, the
 * offset and the page and load-more UI states. Each request asks for 20 articles by the mirror id
 * when the game is mirrored and by its normal id otherwise. loadData must run first. It stores the
 * game that later loadMore calls and article clicks read. A click logs the event when the game is
 * known and then emits the article id for navigation.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selvavia.core.common.Event
import com.selvavia.core.common.LoadMoreStateUi
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.mirrorId
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.adapter.GameDetailArticleAdapter
import com.selvavia.shell.home.classify.LoadPagerHelper
import com.selvavia.shell.home.classify.LoadPagerHelper.LoaderBuilder

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

@HiltViewModel
class GameDetailArticleViewModel @javax.inject.Inject constructor(private val gameRepository: GameDetailRepository) :
    ViewModel(), GameDetailArticleAdapter.GameDetailArticleListener {

    /**
     * Set only by loadData. It is null until then, so loadMore queries with "" and clicks skip
     * logging.
     */
    private var game: Game? = null

    private val compositeDisposable = CompositeDisposable()

    private val pageStateUi = PageStateUi()
    val pageState = pageStateUi.getLoadState()

    private val loadMoreStateUi = LoadMoreStateUi()
    val loadMoreState = loadMoreStateUi.getLoadState()

    /**
     * Shares compositeDisposable, so clearing it in onCleared also stops paging requests.
     */
    private val loadPagerHelper =
        LoadPagerHelper<Article>(compositeDisposable, pageStateUi, loadMoreStateUi)
    val articles = loadPagerHelper.data

    private val _articleDetailDestination = MutableLiveData<Event<String>>()
    val articleDetailDestination: LiveData<Event<String>> = _articleDetailDestination

    fun loadData(game: Game) {
        this.game = game
        loadPagerHelper.loadFirstPage(LoaderBuilder.create<Article> {
            onLoad { offset ->
                val id = if (game.isGameMirrored()) {
                    game.mirrorId
                } else {
                    game.id
                }
                gameRepository.loadGameArticles(id, offset, PAGE_SIZE)
            }
            // This hook is only on the first-page loader. loadMore's builder has none, so the
            // chain runs at most once.
            onSuccess {
                // 在游戏文章数特别少时, 连续请求下一页
                if (it.isNotEmpty() && it.size < MIN_SHOW_ITEM_COUNT) {
                    // Switches the footer to loading before the chained request, matching a
                    // user-started load-more.
                    loadMoreStateUi.toLoading()
                    loadMore()
                }
            }
        })
    }

    /**
     * Called by the adapter as the list scrolls and once from the first-page hook above.
     */
    override fun loadMore() {
        loadPagerHelper.loadMore(LoaderBuilder.create<Article> {
            onLoad { offset ->
                val id = game?.let { if (it.isGameMirrored()) it.mirrorId else it.id } ?: ""
                gameRepository.loadGameArticles(id, offset, PAGE_SIZE)
            }
        })
    }

    override fun navigateToArticleDetailPage(article: Article, sequence: Int, button: String) {
        val game = this.game
        if (game != null) {
            LogUtils.logDetailPageArticleClickButton(
                game.id,
                game.name,
                game.category,
                button,
                article.id,
                sequence,
                article.title,
                game.nameSuffix,
                game.nameTag
            )
        }
        // Navigation fires even when the game is null. Only the log depends on it.
        _articleDetailDestination.value = Event(article.id)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Public, unlike PAGE_SIZE, and used above as the first-page size that triggers an
         * immediate second load.
         */
        const val MIN_SHOW_ITEM_COUNT = 10
        private const val PAGE_SIZE = 20
    }

}
