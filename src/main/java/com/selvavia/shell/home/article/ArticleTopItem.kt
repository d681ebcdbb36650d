/*
 * Feed row of type 1, built for any article with isTop set.
 */
package com.selvavia.shell.home.article

import com.selvavia.shell.data.Article

class ArticleTopItem(
    article: Article
) : BaseArticleItem(article) {

    override fun getItemType(): Int {
        return 1
    }
}
