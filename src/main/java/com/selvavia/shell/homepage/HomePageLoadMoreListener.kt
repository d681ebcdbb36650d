/*
 * Declares two callbacks, one to request more items and one to retry.
 */
package com.selvavia.shell.homepage

interface HomePageLoadMoreListener {

    fun loadMore()

    fun retry()
}
