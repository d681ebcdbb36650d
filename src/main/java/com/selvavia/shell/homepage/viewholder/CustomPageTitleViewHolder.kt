/*
 * Binds a custom page's title row by loading pageInfo.image into the thumbnail through the
 * fragment; HomePageViewHolder gets null as its second argument.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.databinding.ItemCustomPageTitleBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolder

class CustomPageTitleViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemCustomPageTitleBinding
) : HomePageViewHolder(homePageConfigure, null, binding.root) {

    companion object {
        /**
         * Inflates the item layout without attaching it to parent, since RecyclerView attaches
         * holder views itself.
         */
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): CustomPageTitleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCustomPageTitleBinding.inflate(inflater, parent, false)
            return CustomPageTitleViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * When pageInfo is null nothing is loaded, so a recycled holder keeps whatever image it showed
     * before.
     */
    override fun onBindViewHolder(data: HomePageData, position: Int) {
        data.pageInfo?.let {
            SdgImageHelper.loadImage(
                fragment, it.image, binding.ivThumb
            )
        }
    }
}
