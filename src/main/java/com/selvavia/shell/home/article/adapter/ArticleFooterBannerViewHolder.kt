/*
 * Wraps a BannerHelper's view as a list row and passes the holder's attach and detach calls on to
 * that helper.
 */
package com.selvavia.shell.home.article.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.BannerHelper

class ArticleFooterBannerViewHolder(private val bannerHelper: BannerHelper) :
    RecyclerView.ViewHolder(bannerHelper.bannerView) {
    fun onAttach() {
        bannerHelper.onAttach()
    }

    fun onDetach() {
        bannerHelper.onDetach()
    }
}
