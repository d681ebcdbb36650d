/*
 * Shows a home page section as a pager of game cards above an image banner that shows the selected
 * game's gallery. Each bind hands the section's content list to the card adapter and swaps in a
 * fresh page-change callback. When a card is selected, the callback builds a new image adapter for
 * that game, restarts the banner helper when the gallery has images, and fades the banner pager
 * in. Clicks and exposure events from the card pager arrive as pager positions and are turned into
 * content indices before they reach the base holder.
 */
package com.selvavia.shell.homepage.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.setGameTagsWithExtra
import com.selvavia.core.common.utils.BezierInterpolator
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.horizontalGallery
import com.selvavia.core.extension.tags
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.banner.SdgBannerView
import com.selvavia.core.widget.recycleview.ViewPage2DisplayUtil
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemCardLaneAreaBinding
import com.selvavia.shell.databinding.ItemCardLaneCardBinding
import com.selvavia.shell.databinding.ItemCardLanePicBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.BannerPlayInRecyclerViewHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.TrackHelperAdapterLifecycle

/**
 * The banner is laid out below the top area, and the top area's visibility decides the banner's
 * top padding on each bind.
 */
class CardLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemCardLaneAreaBinding
) : HomePageContainerViewHolder(
    homePageConfigure, fragment, binding.topArea, binding.root
) {

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): CardLaneViewHolder {
            val binding = ItemCardLaneAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CardLaneViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Passes this holder as the listener, so card clicks and exposures come back through the
     * onItemClick and onTrackExposure overrides below.
     */
    private val gameAdapter = ChildGameAdapter(trackerHelper, fragment, this)

    /**
     * Kept so the next bind can unregister the callback before it registers a new one.
     */
    private var onPageChangedCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Easing curve used by animate for the banner fade-in.
     */
    private val viewpager2Interpolator = BezierInterpolator(0.17f, 0.84f, 0.44f, 1.00f)
    /**
     * Started on bind and on page selection, and told when this holder attaches to or detaches
     * from the window.
     */
    private val bannerPlayHelper = BannerPlayInRecyclerViewHelper(binding.imageBanner, fragment)

    init {
        // Page insets for the game card pager and the image banner pager
        ViewPage2DisplayUtil.viewPageConfigDisplay(
            binding.gameViewPager,
            ViewPage2DisplayUtil.Display(50.dpI, 0, 50.dpI, 38.dpI)
        )
        ViewPage2DisplayUtil.viewPageConfigDisplay(
            binding.imageBanner.getViewPager(),
            ViewPage2DisplayUtil.Display(16.0f.dpI, 8.0f.dpI)
        )
    }

    /**
     * Fades targetView from alpha 0 to 1 over durationTime, setting it VISIBLE when the animation
     * starts; hiding just sets GONE and starts an empty set. The view's tag is used as the
     * in-progress flag: true from start to end, so a second call during a fade-in returns at once.
     */
    private fun animate(targetView: View, visibility: Boolean, durationTime: Long = 200L) {
        // Hiding a view that is already GONE is a no-op.
        if (targetView.visibility == View.GONE && !visibility) {
            return
        }
        // A view with no tag counts as not animating.
        var isAnimating = targetView.tag ?: false
        if (isAnimating == true) {
            return
        }

        val animatorSet = AnimatorSet()
        if (visibility) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    targetView.alpha = it.animatedValue as Float
                }
            }

            animatorSet.duration = durationTime

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    targetView.visibility = View.VISIBLE
                    isAnimating = true
                    targetView.tag = isAnimating
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            // Clears the flag at the end so the next call can animate again.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    targetView.tag = isAnimating
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            animatorSet.playTogether(animator)
            animatorSet.interpolator = viewpager2Interpolator
        } else {
            targetView.visibility = View.GONE
        }

        animatorSet.start()
    }

    /**
     * ViewPager2 hosts its pages in a RecyclerView as its first child, which is what the tracker
     * watches.
     */
    override fun getTrackRecyclerView(): RecyclerView {
        val child = binding.gameViewPager.getChildAt(0)
        return child as RecyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // With the top area gone, a 16dp top padding stands in for its space above the banner.
        if (binding.topArea.root.visibility == View.GONE) {
            binding.imageBanner.setPadding(0, 16.0f.dpI, 0, 0)
        } else {
            binding.imageBanner.setPadding(0, 0, 0, 0)
        }
        // The adapter is attached once and then reused, with only its list replaced on later
        // binds.
        if (binding.gameViewPager.adapter == null) {
            binding.gameViewPager.adapter = gameAdapter
        }
        // Without this, callbacks from earlier binds would stay registered and index their own,
        // older content lists on every page change.
        onPageChangedCallback?.let {
            binding.gameViewPager.unregisterOnPageChangeCallback(it)
        }
        onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Maps the pager position to an index into data.data.content; the cast below
                // requires every item of that list to be a PageContent.Content.
                val gameDataPosition = gameAdapter.getDataPosition(position)
                val gameData = data.data.content[gameDataPosition] as PageContent.Content
                val game = gameData.game
                // ChildImageViewHolder fixes its click position when it is created, so a new
                // adapter is built for each selected game rather than reusing one.
                val gameImages = ChildImageAdapter(fragment, this@CardLaneViewHolder)
                binding.imageBanner.setAdapter(
                    gameImages
                )
                gameImages.setData(game, gameDataPosition)
                // Sets the start item only after the gallery is submitted, so getInitPosition
                // reflects the new list.
                binding.imageBanner.setCurrentItem(gameImages.getInitPosition(), false)

                val horizontalGallery = game.horizontalGallery
                // The banner helper is started only when the game has gallery images; with none,
                // the banner pager is still faded in.
                if (!horizontalGallery.isNullOrEmpty()) {
                    bannerPlayHelper.start()
                }

                animate(binding.imageBanner.getViewPager(), true)
            }

        }
        // Registered before the data and start item are set, so the page selection those steps
        // cause can reach it.
        binding.gameViewPager.registerOnPageChangeCallback(onPageChangedCallback!!)
        gameAdapter.setData(data)
        binding.gameViewPager.setCurrentItem(gameAdapter.getInitPosition(), false)

        // On a rebind after a game was already shown, the existing banner adapter is resumed at
        // once instead of waiting for a page change.
        if (binding.imageBanner.adapter != null) {
            bannerPlayHelper.start()
        }
    }

    override fun onItemClick(childPosition: Int) {
        // Converts the pager position to a content index before the base class handles the click.
        super.onItemClick(gameAdapter.getDataPosition(childPosition))
    }

    /**
     * Same conversion as onItemClick, so exposure is tracked by content index.
     */
    override fun onTrackExposure(childPosition: Int) {
        super.onTrackExposure(gameAdapter.getDataPosition(childPosition))
    }

    override fun onViewAttachedToWindow(parent: RecyclerView?) {
        bannerPlayHelper.onViewAttachedToWindow(parent)
    }

    override fun onViewDetachedFromWindow(parent: RecyclerView?) {
        bannerPlayHelper.onViewDetachedFromWindow(parent)
    }

    /**
     * Card pager adapter whose items are the section's content entries.
     */
    private class ChildGameAdapter(
        trackerHelper: ListTrackerHelper?,
        private val fragment: Fragment,
        private val listener: HomePageViewHolderListener,
    ) : SdgBannerView.SdgBannerAdapter<PageContent.Content, ChildGameViewHolder>(true) {

        init {
            // Exposure tracking is attached only when a tracker helper exists; otherwise cards
            // bind with no tracking lifecycle.
            if (trackerHelper != null) {
                this.registerLifecycle(TrackHelperAdapterLifecycle(trackerHelper))
            }
        }

        fun setData(data: HomePageData) {
            submitList(data.data.content)
        }

        override fun onBindViewHolder(holder: ChildGameViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Passes the raw pager position along with the item; the content index is derived
            // later through getDataPosition.
            holder.onBind(getItem(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildGameViewHolder {
            return ChildGameViewHolder.from(fragment, listener,parent)
        }

    }

    /**
     * Binds one game card: icon, full name, description visibility and tag row.
     */
    private class ChildGameViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemCardLaneCardBinding
    ) : BaseChildViewHolder(listener, binding.root) {

        companion object {
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup,
            ): ChildGameViewHolder {
                val binding = ItemCardLaneCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChildGameViewHolder(fragment, listener, binding)
            }
        }

        override fun bindData(item: PageContent.Content, childPosition: Int) {
            val game = item.game

            binding.gameIconIv.showGame(game, fragment)
            binding.nameTv.text = game.fullName
            // The sub-description is shown only when the game has at least one tag.
            if (game.tags.isNullOrEmpty()) {
                binding.subDescTv.visibility = View.GONE
            } else {
                binding.subDescTv.visibility = View.VISIBLE
            }

            binding.tagContainer.setGameTagsWithExtra(game.tags, 10.0f)
        }

    }

    /**
     * Banner adapter over one game's gallery image URLs.
     */
    private class ChildImageAdapter(
        private val fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : SdgBannerView.SdgBannerAdapter<String, ChildImageViewHolder>(true) {

        /**
         * Content index of the game whose gallery is shown; it is read when holders are created,
         * and stays 0 until setData runs.
         */
        private var childPosition = 0

        fun setData(game: Game, dataPosition: Int) {
            this.childPosition = dataPosition
            // Replaces the gallery list; the new childPosition applies to holders created after
            // this call.
            submitList(game.horizontalGallery)
        }

        override fun onBindViewHolder(holder: ChildImageViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.onBind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildImageViewHolder {
            return ChildImageViewHolder.from(childPosition, fragment, listener, parent)
        }

    }

    /**
     * Shows one gallery image; a click reports the game's content index to the listener.
     */
    private class ChildImageViewHolder(
        private val childPosition: Int,
        private val fragment: Fragment,
        private val listener: HomePageViewHolderListener,
        private val binding: ItemCardLanePicBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(
                childPosition: Int,
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildImageViewHolder {
                val binding = ItemCardLanePicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChildImageViewHolder(childPosition, fragment, listener, binding)
            }
        }

        fun onBind(imageUrl: String) {
            SdgImageHelper.loadImage(fragment, imageUrl, binding.poster)
            // The listener is reset on every bind, so a recycled holder does not stack click
            // handlers.
            binding.root.setOnClickListener {
                listener.onItemClick(childPosition)
            }
        }

    }

}
