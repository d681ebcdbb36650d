/*
 * Drives the home article list: it loads banners and one page of articles together, appends later
 * pages on demand, and publishes the merged data plus page, refresh and load-more states as
 * LiveData. loadData zips the two repository streams. retry and refresh reset pageNo to the first
 * page before calling it, while loadMore advances pageNo and steps it back on failure. Every
 * subscription's disposable goes into one CompositeDisposable, which is cleared in onCleared.
 * Adapter callbacks turn clicks into one-shot Event values for the view to observe.
 */
package com.selvavia.shell.home.article.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvavia.core.common.Event
import com.selvavia.core.common.LoadMoreStateUi
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.SdgObserver.ObserverBuilder
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.data.BannerInfo
import com.selvavia.shell.home.article.ArticleRepository
import com.selvavia.shell.home.article.BaseArticleItem
import com.selvavia.shell.home.article.adapter.ArticleAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@dagger.hilt.android.lifecycle.HiltViewModel
class ArticleViewModel
@javax.inject.Inject
constructor(private val articleRepository: ArticleRepository) : ViewModel(),
    ArticleAdapter.ArticleListener {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // Last page requested, shared by loadData and loadMore; loadData does not reset it itself, so
    // callers reset it first, as retry and refresh do.
    private var pageNo = FIRST_PAGE_NO

    /** 首屏加载状态 */
    private val pageStateUi = PageStateUi()
    val pageState = pageStateUi.loadState

    /** 下拉刷新状态 */
    private val _finishedRefresh = MutableLiveData<Event<Unit>>()
    val finishedRefresh: LiveData<Event<Unit>> = _finishedRefresh
    private val loadMoreStateUi = LoadMoreStateUi()
    val loadMoreState = loadMoreStateUi.loadState

    /** UI 事件 */
    private val _imageViewerDestination =
        MutableLiveData<Event<Triple<List<String>, Int, View?>>>()
    val imageViewerDestination: LiveData<Event<Triple<List<String>, Int, View?>>> =
        _imageViewerDestination

    private val _articleDetailDestination = MutableLiveData<Event<Pair<String, String>>>()
    val articleDetailDestination: LiveData<Event<Pair<String, String>>> = _articleDetailDestination

    /** UI 数据 */
    private val _data = MutableLiveData<Pair<List<BannerInfo>, List<BaseArticleItem>>?>()
    val data: LiveData<Pair<List<BannerInfo>, List<BaseArticleItem>>?> = _data

    override fun onCleared() {
        // Clearing disposes pending requests so their callbacks no longer write to LiveData after
        // the ViewModel is gone.
        compositeDisposable.clear()
    }

    fun loadData(isRefresh: Boolean = false) {
        // zip emits only once both banners and the current articles page arrive, and an error in
        // either stream ends the whole load in onError.
        Observable.zip(
            articleRepository.loadArticleBanners(),
            articleRepository.loadArticles(pageNo)
        ) { bannerList, articleList ->
            return@zip bannerList to articleList.map { articleDo ->
                BaseArticleItem.from(articleDo)
            }
        }
            .compose(applySchedulers())
            .subscribe(ObserverBuilder.create<Pair<List<BannerInfo>, List<BaseArticleItem>>> {
                onSubscribe {
                    // On a pull-to-refresh the full-page state is left alone, so visible content
                    // is not replaced by the loading view.
                    if (!isRefresh) {
                        pageStateUi.toLoading()
                    }
                    // Each full load re-enables load-more, undoing an earlier complete or failed
                    // state.
                    loadMoreStateUi.toLoadReady()
                    compositeDisposable.add(it)
                }
                onSuccess { pair ->
                    val banners = pair.first
                    val articles = pair.second
                    // The empty state needs both lists empty; banners with no articles still count
                    // as content and are published.
                    if (banners.isEmpty() && articles.isEmpty()) {
                        // 如果请求成功，咋两个列表都为空，显示空布局
                        if (!isRefresh) {
                            pageStateUi.toEmpty()
                        }
                    } else {
                        // 如果不为空，显示数据
                        if (!isRefresh) {
                            pageStateUi.toLoadSuccess()
                        }
                        // Replaces all data, which drops previously appended pages, so after a
                        // refresh the list holds page 1 only.
                        _data.value = banners to articles
                    }
                }
                onError {
                    if (!isRefresh) {
                        pageStateUi.toLoadFailed()
                    }
                }
                onFinal {
                    // Posted for initial loads as well as refreshes, so its observer must handle
                    // it when no refresh is running.
                    _finishedRefresh.value = Event(Unit)
                }
            })
    }

    fun retry() {
        pageNo = FIRST_PAGE_NO
        loadData()
    }

    override fun loadMore() {

        // Incremented before the request, e.g. after the first page pageNo becomes 2 and page 2 is
        // fetched.
        pageNo++
        articleRepository.loadArticles(pageNo)
            .compose(applySchedulers())
            .map { articleList -> articleList.map { BaseArticleItem.from(it) } }
            .subscribe(ObserverBuilder.create<List<BaseArticleItem>> {
                onSubscribe {
                    compositeDisposable.add(it)
                }

                onSuccess {
                    // An empty page is read as the end of the list.
                    if (it.isEmpty()) {
                        // 没有更多了
                        loadMoreStateUi.toLoadComplete()
                    } else {
                        // 加载更多成功
                        val banners = this@ArticleViewModel.data.value?.first ?: listOf()
                        val oldArticles = this@ArticleViewModel.data.value?.second ?: listOf()
                        // New items are appended to the current list and the current banners are
                        // kept, e.g. 20 old plus 20 new gives 40.
                        val articles = if (oldArticles.isEmpty()) it else oldArticles + it
                        _data.value = banners to articles
                        loadMoreStateUi.toLoadReady()
                    }
                }

                // Rolling pageNo back means the next loadMore re-requests the same page, e.g. a
                // failed page 3 returns pageNo to 2.
                onError {
                    // 加载更多失败
                    pageNo--
                    loadMoreStateUi.toLoadFailed()
                }
            })
    }

    fun refresh() {
        pageNo = FIRST_PAGE_NO
        loadData(isRefresh = true)
    }

    override fun navigateToArticleDetailPage(articleId: String, position: Int) {
        // Logs a 1-based position, so adapter position 0 is logged as "1".
        LogUtils.logArticleClick(articleId, (position + 1).toString())
        // The second value is a label that tells list clicks apart from banner clicks, which use
        // their own label below.
        _articleDetailDestination.value = Event(Pair(articleId, "文章点击事件"))
    }

    override fun onImageClick(images: List<String>, position: Int, view: View) {
        _imageViewerDestination.value = Event(Triple(images, position, view))
    }

    override fun navigateToArticleDetailPageOnBanner(articleId: String, position: Int) {
        LogUtils.logArticleBannerClick(articleId, (position + 1).toString())
        _articleDetailDestination.value = Event(Pair(articleId, "banner点击事件"))
    }

    companion object {

        /** First page number of endless scrolling */
        private const val FIRST_PAGE_NO = 1
    }
}
