/*
 * Process-wide slot for one shared ArticlePlayer; clear drops the reference without releasing it.
 */
package com.selvavia.shell.home.article

import android.annotation.SuppressLint

/**
 * 维护 ArticlePlayer 单例
 */
object ArticlePlayerHolder {

    @SuppressLint("StaticFieldLeak")
    var articlePlayer: ArticlePlayer? = null

    fun clear() {
        articlePlayer = null
    }
}
