package com.selvavia.shell.home.article

import com.selvavia.shell.data.Article

abstract class BaseArticleItem(
    val article: Article
) {

    companion object {

        fun from(article: Article): BaseArticleItem {
            // A top article always becomes ArticleTopItem, whatever its listStyle.
            return if (article.isTop) {
                ArticleTopItem(article)
            } else {
                when (article.listStyle) {
                    "text" -> ArticleTextItem(article)
                    "text_image" -> ArticleTextImageItem(article)
                    "text_video" -> ArticleTextVideoItem(article)
                    "text_three_image" -> ArticleTextThreeImage(article)
                    else -> {
                        // Unknown or missing styles fall back to the plain text item.
                        ArticleTextItem(article)
                    }
                }
            }
        }
    }

    /**
     * Each subclass returns a distinct number that tells the item kinds apart.
     */
    abstract fun getItemType(): Int
}
