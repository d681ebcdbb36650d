/*
 * Backs the article detail screen. loadArticle stores the article id and fills the title and the
 * user's like and dislike flags from the repository. likeArticle and disLikeArticle send votes, or
 * request login when no user is logged in. The log methods report the id, title and vote state.
 * loadArticle has to run first because every later call reads the stored id, and every
 * subscription is added to one shared CompositeDisposable.
 */
package com.selvavia.shell.home.article.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selvavia.core.common.Event
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.SdgObserver
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.applyCompletableSchedulers
import com.selvavia.core.common.applySchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.asError
import com.selvavia.shell.home.article.ArticleRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    private val articleRepository: ArticleRepository
) : ViewModel() {
    /**
     * Collects the disposables from the load subscription and each vote subscription.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Keeps its initial value until loadArticle runs. The vote and log methods read it.
     */
    private var articleId: String = ""

    /**
     * Set only when a load succeeds. The log methods read it.
     */
    private var _articleTitle: String = ""
    val articleTitle: String
        get() = _articleTitle

    /**
     * Load state moves only through toLoading and toLoadSuccess. loadArticle never changes it.
     */
    private val pageStateUi = PageStateUi()
    val loadState = pageStateUi.loadState

    /**
     * Carries the error message from a failed vote request.
     */
    private val _showErrorTipAction = MutableLiveData<Event<String>>()
    val showErrorTipAction: LiveData<Event<String>>
        get() = _showErrorTipAction

    /**
     * Emitted when a vote is attempted without a logged-in user.
     */
    private val _loginDestination = MutableLiveData<Event<Unit>>()
    val loginDestination: LiveData<Event<Unit>>
        get() = _loginDestination

    /**
     * First set from article.me on load. After that, only a successful like sets it, and always to
     * true.
     */
    private val _like = MutableLiveData<Boolean>()
    val like: LiveData<Boolean>
        get() = _like

    private val _dislike = MutableLiveData<Boolean>()
    val dislike: LiveData<Boolean>
        get() = _dislike

    fun loadArticle(articleId: String) {
        this.articleId = articleId
        // A successful load overwrites the title and both flags with the server's values.
        articleRepository.loadArticleInfo(articleId).compose(applySchedulers()).subscribe(
            SdgObserver.ObserverBuilder.create<Article> {
                onSubscribe {
                    compositeDisposable.add(it)
                }
                onSuccess { article ->
                    _articleTitle = article.title
                    _like.value = article.me.like
                    _dislike.value = article.me.dislike
                }
            })
    }

    // Runs the vote request when logged in and marks the vote as set on success; otherwise asks for login.
    private fun voteArticle(liveData: MutableLiveData<Boolean>, completable: Completable) {
        if (TokenRepository.isUserLogin()) {
            completable
                .compose(applyCompletableSchedulers())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        // Only ever sets true, so in this class a vote cannot be undone.
                        liveData.value = true
                    }

                    override fun onError(e: Throwable) {
                        _showErrorTipAction.value = Event(e.asError().message)
                    }
                })
        } else {
            _loginDestination.value = Event(Unit)
        }
    }

    fun likeArticle() {
        // If the article is already liked (for example, article.me.like was true on load), no
        // request is sent. A like does not check or clear dislike, so both flags can end up true.
        if (_like.value == true) return
        voteArticle(_like, articleRepository.likeArticle(articleId))
    }

    fun disLikeArticle() {
        if (_dislike.value == true) return
        voteArticle(_dislike, articleRepository.disLikeArticle(articleId))
    }

    fun logArticleDetailClick(source: String, button: String) {
        LogUtils.logArticleDetailClick(source, articleId, articleTitle, button)
    }

    fun logArticleRead(progress: Float, source: String) {
        // Skips logging while the state is null or anything other than success. Missing flags are
        // logged as false.
        if (loadState.value?.isSuccessfully() == true) {
            LogUtils.logArticleRead(
                source,
                progress,
                articleId,
                articleTitle,
                like.value ?: false,
                dislike.value ?: false
            )
        }
    }

    /**
     * Called by the screen to report that loading finished.
     */
    fun toLoadSuccess() = pageStateUi.toLoadSuccess()

    fun toLoading() = pageStateUi.toLoading()
}
