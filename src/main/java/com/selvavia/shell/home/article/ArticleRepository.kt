/*
 * Thin data layer over ApiService for the article feed, with each method forwarding to one
 * endpoint. List and banner requests add the channel and app version from EnvHelper, paging uses a
 * fixed page size of 10, and votes send a like or dislike type string. Results are returned as
 * RxJava Observable or Completable without subscribing.
 */
package com.selvavia.shell.home.article

import com.selvavia.core.common.EnvHelper
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.BannerInfo
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Completable

class ArticleRepository @Inject constructor(
    private val apiService: ApiService
) {

    companion object {
        private const val ARTICLE_PAGE_SIZE = 10
        private const val VOTE_ARTICLE_TYPE_LIKE = "like"
        private const val VOTE_ARTICLE_TYPE_DISLIKE = "dislike"
    }

    /**
     * The page number is passed through unchanged; each page asks for ARTICLE_PAGE_SIZE articles.
     */
    fun loadArticles(page: Int): Observable<List<Article>> {
        return apiService.loadArticles(
            EnvHelper.channel, EnvHelper.appVersion,
            page, ARTICLE_PAGE_SIZE
        )
    }

    fun loadArticleBanners(): Observable<List<BannerInfo>> {
        return apiService.loadArticleBanners(EnvHelper.channel, EnvHelper.appVersion)
    }

    fun loadArticleInfo(articleId: String): Observable<Article> {
        return apiService.loadArticle(articleId)
    }

    fun likeArticle(articleId: String): Completable {
        return apiService.voteArticle(articleId, VOTE_ARTICLE_TYPE_LIKE)
    }

    /**
     * Uses the same endpoint as likeArticle; only the vote type string differs.
     */
    fun disLikeArticle(articleId: String): Completable {
        return apiService.voteArticle(articleId, VOTE_ARTICLE_TYPE_DISLIKE)
    }
}
