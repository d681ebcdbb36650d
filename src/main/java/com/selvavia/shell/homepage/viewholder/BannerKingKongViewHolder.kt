/*
 * Builds a home-page list row that shows an auto-playing banner pager above a horizontal row of
 * icon entries, both filled from one HomePageData item. The init block creates both child adapters
 * once, and onBindViewHolder refills them on each bind. The banner adapter is cleared, restyled,
 * refilled and jumped to its initial position before playback restarts, while the icon adapter is
 * diffed by contentId. Child holders report clicks and exposures back to this holder, which
 * converts banner positions to data positions and sends icon events to handleCLick and
 * handleTrackExposure with a true flag.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpF
import com.selvavia.core.widget.banner.SdgBannerView
import com.selvavia.core.widget.banner.setDisplayWithIsNoPadding
import com.selvavia.core.widget.recycleview.LifecycleListAdapter
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemBannerBinding
import com.selvavia.shell.databinding.ItemBannerKingkongAreaBinding
import com.selvavia.shell.databinding.ItemKingKongRowBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.BannerPlayInRecyclerViewHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.TrackHelperAdapterLifecycle

/**
 * 首页banner+金刚模块 的ViewHolder
 */
class BannerKingKongViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemBannerKingkongAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    topArea = null,
    binding.root
),
    BannerKingKongListener {

    private val bannerAdapter: ChildBannerAdapter
    private val kingKongAdapter: ChildKingKongAdapter
    /**
     * Built from the banner view and the fragment; start() is called after every bind, and this
     * holder passes window attach and detach events on to it.
     */
    private val bannerHelper: BannerPlayInRecyclerViewHelper

    init {
        val context = binding.root.context
        // Width in pixels, passed to the icon row's item decoration.
        val screenWidth = context.resources.displayMetrics.widthPixels
        bannerHelper = BannerPlayInRecyclerViewHelper(binding.banner, fragment)
        // This holder is the listener, so banner clicks and exposures come back through
        // onItemClick and onTrackExposure below, where their positions are converted.
        bannerAdapter = ChildBannerAdapter(trackerHelper, fragment, this)
        kingKongAdapter = ChildKingKongAdapter(fragment, this)

        binding.rvKingkong.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvKingkong.addItemDecoration(KingKongIconViewHolder.ItemDecoration(screenWidth,false))
        // Fixed size lets the row skip re-measuring itself when submitList changes its items, and
        // with no item animator icon updates swap in without change animations.
        binding.rvKingkong.setHasFixedSize(true)
        binding.rvKingkong.itemAnimator = null
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val bannerData = data.data

        // The indicator is shown only for two or more banners; with one or none it is GONE.
        if (bannerData.content.size > 1) {
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.indicator.visibility = View.GONE
        }

        // The "close_sides" style picks the no-padding pager display and also sets a zero corner
        // radius in ChildBannerViewHolder.bind.
        val isNoPadding = bannerData.bannerStyle == BANNER_STYLE_CLOSE_SIDES

        // The pager's first child is cast safely, so if it is not a RecyclerView the removal is
        // skipped; removing its views drops the pages left from the previous bound item.
        val rvContainer = binding.banner.getViewPager().getChildAt(0) as? RecyclerView
        rvContainer?.removeAllViews()

        // The steps run in a fixed order: clear, restyle, set the adapter only once, re-link the
        // indicator, submit the new data, then jump to the start page.
        bannerAdapter.submitList(null)
        binding.banner.setDisplayWithIsNoPadding(isNoPadding)
        if (binding.banner.adapter == null) {
            binding.banner.setAdapter(bannerAdapter)
        }
        // Detaching first means each rebind links the indicator to the pager afresh instead of
        // setting it up on top of the earlier link.
        binding.indicator.detach()
        binding.indicator.setupWithViewPager(binding.banner)
        bannerAdapter.setData(bannerData.content, isNoPadding)
        // Jumps without animation to the position the adapter reports as its starting page.
        binding.banner.setCurrentItem(bannerAdapter.getInitPosition(), false)
        bannerHelper.start()

        if (binding.rvKingkong.adapter == null) {
            binding.rvKingkong.adapter = kingKongAdapter
        }
        // Diffed with COMPARATOR, so icons that keep their contentId are updated in place.
        kingKongAdapter.submitList(data.data.contentKingKongIcon)
    }

    /**
     * Runs the fully-visible exposure check on both the banner pager's inner list, when it is a
     * RecyclerView, and the icon row, against the same parent.
     */
    override fun checkExposureTrack(position: Int, childView: View?, parent: ViewGroup?) {
        val pagerRv = binding.banner.getViewPager().getChildAt(0) as? RecyclerView
        if (pagerRv != null) {
            TrackerExposureContainerInterface.checkForCompletelyVisibleItem(pagerRv, parent)
        }

        TrackerExposureContainerInterface.checkForCompletelyVisibleItem(
            binding.rvKingkong,
            parent
        )
    }

    /**
     * Only the icon row is returned here; banner exposure is covered by checkExposureTrack above.
     */
    override fun getTrackRecyclerView(): RecyclerView {
        return binding.rvKingkong
    }

    override fun onViewAttachedToWindow(parentRecyclerView: RecyclerView?) {
        bannerHelper.onViewAttachedToWindow(parentRecyclerView)
    }

    override fun onViewDetachedFromWindow(parentRecyclerView: RecyclerView?) {
        bannerHelper.onViewDetachedFromWindow(parentRecyclerView)
    }

    /**
     * A pager position is converted with getDataPosition, so the base class receives an index into
     * the banner content list.
     */
    override fun onTrackExposure(childPosition: Int) {
        super.onTrackExposure(bannerAdapter.getDataPosition(childPosition))
    }

    override fun onItemClick(childPosition: Int) {
        super.onItemClick(bannerAdapter.getDataPosition(childPosition))
    }

    /**
     * Icon positions are passed on unchanged with the true flag, because the icon row shows its
     * list one-to-one.
     */
    override fun onItemKingKongClick(childPosition: Int) {
        handleCLick(childPosition, true)
    }

    override fun onKingKongTrackExposure(childPosition: Int) {
        handleTrackExposure(childPosition, true)
    }

    /**
     * Registers the tracker lifecycle only when a tracker helper is present; otherwise banners
     * bind with no tracking hook.
     */
    private class ChildBannerAdapter(
        trackerHelper: ListTrackerHelper?,
        private val fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) :
        SdgBannerView.SdgBannerAdapter<PageContent.Content, ChildBannerViewHolder>(true) {

        init {
            if (trackerHelper != null) {
                registerLifecycle(TrackHelperAdapterLifecycle(trackerHelper))
            }
        }

        /**
         * Set in setData before submitList and read on every bind, so all pages of one list share
         * the same corner style.
         */
        private var bannerUseNoPadding = false

        fun setData(data: List<PageContent.Content>, isNoPadding: Boolean) {
            this.bannerUseNoPadding = isNoPadding
            submitList(data)
        }

        override fun onBindViewHolder(holder: ChildBannerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.bind(getItem(position), position, bannerUseNoPadding)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChildBannerViewHolder {
            return ChildBannerViewHolder.from(fragment, listener, parent)
        }
    }

    private class ChildBannerViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemBannerBinding,
    ) : BaseChildViewHolder(listener, binding.root) {

        fun bind(data: PageContent.Content, position: Int, isNoPadding: Boolean) {
            SdgImageHelper.loadImage(fragment, data.image, binding.poster)
            // Cards get 8dp rounded corners normally and square corners in the no-padding style.
            val radius = if (isNoPadding) 0F else 8.dpF
            binding.poster.shapeAppearanceModel =
                ShapeAppearanceModel.Builder().setAllCornerSizes(radius).build()

            // Captures the adapter position at bind time; the outer holder's onItemClick converts
            // it to a data position.
            binding.root.setOnClickListener {
                listener.onItemClick(position)
            }
        }

        companion object {
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildBannerViewHolder {
                val binding = ItemBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ChildBannerViewHolder(fragment, listener, binding)
            }
        }

    }

    private class ChildKingKongAdapter(
        private val fragment: Fragment,
        private val listener: BannerKingKongListener,
    ) : LifecycleListAdapter<PageContent.Content, ChildKingKongViewHolder>(COMPARATOR) {

        companion object {
            /**
             * Items match by contentId and contents by full equality, so an entry with the same id
             * but changed fields is rebound rather than removed and inserted.
             */
            private val COMPARATOR = object : DiffUtil.ItemCallback<PageContent.Content>() {
                override fun areContentsTheSame(
                    oldItem: PageContent.Content,
                    newItem: PageContent.Content
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: PageContent.Content,
                    newItem: PageContent.Content
                ): Boolean {
                    return oldItem.contentId == newItem.contentId
                }
            }
        }

        override fun onBindViewHolder(holder: ChildKingKongViewHolder, position: Int) {
            holder.bind(getItem(position), position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChildKingKongViewHolder {
            return ChildKingKongViewHolder.from(fragment, listener, parent)
        }
    }

    private class ChildKingKongViewHolder(
        private val fragment: Fragment,
        private val listener: BannerKingKongListener,
        private val binding: ItemKingKongRowBinding,
    ) : RecyclerView.ViewHolder(binding.root), TrackerExposureInterface {

        fun bind(item: PageContent.Content, childPosition: Int) {
            SdgImageHelper.loadImage(fragment, item.icon, binding.icon)
            binding.name.text = item.name
            // The captured childPosition is the icon list index, reported back through
            // onItemKingKongClick.
            itemView.setOnClickListener {
                listener.onItemKingKongClick(childPosition)
            }
        }

        /**
         * Exposure is forwarded to the outer holder's onKingKongTrackExposure, which tracks it
         * with the true flag.
         */
        override fun doTrackExposure(childPosition: Int) {
            listener.onKingKongTrackExposure(childPosition)
        }

        override fun checkExposureTrack(position: Int, childView: View?, parent: ViewGroup?) {
            super.checkExposureTrack(position, childView, parent)
        }

        companion object {
            fun from(
                fragment: Fragment,
                listener: BannerKingKongListener,
                parent: ViewGroup
            ): ChildKingKongViewHolder {
                val binding = ItemKingKongRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ChildKingKongViewHolder(fragment, listener, binding)
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView adds the item view
         * itself.
         */
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): BannerKingKongViewHolder {
            val binding = ItemBannerKingkongAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerKingKongViewHolder(homePageConfigure, fragment, binding)
        }

        private const val BANNER_STYLE_CLOSE_SIDES = "close_sides"
    }
}
