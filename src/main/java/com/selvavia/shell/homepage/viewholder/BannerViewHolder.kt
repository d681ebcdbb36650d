/*
 * Builds a home-page list row that shows only a banner pager with its page indicator. Each bind
 * clears the adapter and the pager's old pages, restyles the pager from bannerStyle, re-links the
 * indicator, submits the new content, jumps to the initial page and restarts playback through
 * BannerPlayInRecyclerViewHelper. Window attach and detach events are passed to that helper, and
 * exposure positions are converted to data positions before tracking.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.banner.setDisplayWithIsNoPadding
import com.selvavia.shell.databinding.ItemBannerAreaBinding
import com.selvavia.shell.homepage.BannerPlayInRecyclerViewHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

/**
 * 首页banner模块
 */
class BannerViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemBannerAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    topArea = null,
    binding.root
) {

    /**
     * Gets this holder as its listener, so child exposure events come back through
     * onTrackExposure.
     */
    private val adapter = BannerItemAdapter(trackerHelper, fragment, this)
    private val bannerHelper = BannerPlayInRecyclerViewHelper(binding.banner, fragment)

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val dataBean = data.data
        val isNoPadding = dataBean.bannerStyle == BANNER_STYLE_CLOSE_SIDES
        if (dataBean.content.size > 1) {
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }

        adapter.submitList(emptyList())

        // A safe cast: when the pager's first child is not a RecyclerView, the old pages are not
        // removed.
        val rvContainer = binding.banner.getViewPager().getChildAt(0) as? RecyclerView
        rvContainer?.removeAllViews()
        adapter.submitList(null)
        binding.banner.setDisplayWithIsNoPadding(isNoPadding)
        if (binding.banner.adapter == null) {
            binding.banner.setAdapter(adapter)
        }
        // Detaching first keeps each rebind from setting the indicator up on top of an earlier
        // link.
        binding.indicator.detach()
        binding.indicator.setupWithViewPager(binding.banner)
        adapter.setData(dataBean.content, isNoPadding)
        binding.banner.setCurrentItem(adapter.getInitPosition(), false)
        bannerHelper.start()
    }

    override fun onViewAttachedToWindow(parentRecyclerView: RecyclerView?) {
        bannerHelper.onViewAttachedToWindow(parentRecyclerView)
    }

    override fun onViewDetachedFromWindow(parentRecyclerView: RecyclerView?) {
        bannerHelper.onViewDetachedFromWindow(parentRecyclerView)
    }

    override fun getTrackRecyclerView(): RecyclerView {
        // Uses a hard cast, so the pager's first child must be a RecyclerView when tracking asks
        // for it.
        return binding.banner.getViewPager().getChildAt(0) as RecyclerView
    }

    /**
     * Converts the pager position to an index into the banner content list before the base class
     * tracks it.
     */
    override fun onTrackExposure(childPosition: Int) {
        super.onTrackExposure(adapter.getDataPosition(childPosition))
    }

    companion object {

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): BannerViewHolder {
            val binding = ItemBannerAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(homePageConfigure, fragment, binding)
        }

        private const val BANNER_STYLE_CLOSE_SIDES = "close_sides"
    }

}
