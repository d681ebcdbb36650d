/*
 * Turns each Article into a feed row subclass that reports a numeric view type from 1 to 5. from
 * checks isTop first, then matches listStyle against four literal strings. The numbers the
 * subclasses return equal the ARTICLE_ITEM_TYPE constants declared below.
 */
package com.selvavia.shell.home.article

import com.selvavia.shell.data.Article

abstract class BaseArticleItem(
    val article: Article
) {

    companion object {

        fun from(article: Article): BaseArticleItem {
            // isTop wins over listStyle: a top article with style "text_video" still becomes
            // ArticleTopItem (type 1).
            return if (article.isTop) {
                ArticleTopItem(article)
            } else {
                when (article.listStyle) {
                    "text" -> ArticleTextItem(article)
                    "text_image" -> ArticleTextImageItem(article)
                    "text_video" -> ArticleTextVideoItem(article)
                    "text_three_image" -> ArticleTextThreeImage(article)
                    else -> {
                        // Any style string not matched above falls back to plain text (type 2)
                        // instead of failing.
                        ArticleTextItem(article)
                    }
                }
            }
        }
    }

    /**
     * Subclasses return literal numbers equal to the ARTICLE_ITEM_TYPE constants, so a new style
     * needs both kept in step.
     */
    abstract fun getItemType(): Int
}

// 头部
const val ARTICLE_ITEM_TYPE_TOP = 1

// 纯文字
const val ARTICLE_ITEM_TYPE_TEXT = 2

// 文字+一个图片
const val ARTICLE_ITEM_TYPE_TEXT_IMAGE = 3

// 文字+视频
const val ARTICLE_ITEM_TYPE_TEXT_VIDEO = 4

// 文字+3个图片
const val ARTICLE_ITEM_TYPE_TEXT_THREE_IMAGE = 5


private const val ARTICLE_LIST_STYLE_TEXT_THREE_IMAGE = "text_three_image"
private const val ARTICLE_LIST_STYLE_TEXT_VIDEO = "text_video"
private const val ARTICLE_LIST_STYLE_TEXT_IMAGE = "text_image"
private const val ARTICLE_LIST_STYLE_TEXT = "text"
