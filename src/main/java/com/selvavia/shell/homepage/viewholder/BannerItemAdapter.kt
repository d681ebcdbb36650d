/*
 * Feeds banner content items into the banner view, creating one BannerItemViewHolder per page and
 * binding each with its item, its data position and a shared padding flag. When a tracker helper
 * is given, it is attached through an adapter lifecycle.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selvavia.core.widget.banner.SdgBannerView
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.TrackHelperAdapterLifecycle

class BannerItemAdapter(
    trackerHelper: ListTrackerHelper?,
    private val fragment: Fragment,
    private val listener: HomePageViewHolderListener
) : SdgBannerView.SdgBannerAdapter<PageContent.Content, BannerItemViewHolder>(true) {

    private var isNoPadding:Boolean = false
    init {
        trackerHelper?.let {
            registerLifecycle(TrackHelperAdapterLifecycle(it))
        }
    }
    /**
     * The flag is stored before submitList so that binds triggered by the new list already see it;
     * one flag applies to every item.
     */
    fun setData(list: List<PageContent.Content>, isNoPadding:Boolean) {
        this.isNoPadding = isNoPadding
        submitList(list)
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // getDataPosition turns the view position into the data index, which the holder later
        // reports on click.
        holder.bind(getItem(position), getDataPosition(position), isNoPadding)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        return BannerItemViewHolder.from(fragment, listener, parent)
    }


}
