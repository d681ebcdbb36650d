/*
 * Base for home-page section holders that contain a child RecyclerView. It adds a lazily built
 * ListTrackerHelper, and the helper's attach and detach follow this holder's own window attach and
 * detach.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.databinding.ItemHomePageTitleBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageViewHolder

/**
 * 带 childRv 的viewHolder
 */
abstract class HomePageContainerViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    topArea: ItemHomePageTitleBinding?,
    itemView: View,
    needChildTracker: Boolean = true
) : HomePageViewHolder(homePageConfigure, topArea, itemView),
    TrackerExposureContainerInterface {

    /**
     * 有的时候不需要对child提供统计，但是又需要调用接口。
     */
    val trackerHelper by lazy {
        // Created on first access; with needChildTracker false it stays null, and the two helper
        // calls below are skipped.
        if (needChildTracker) {
            ListTrackerHelper(fragment)
        } else {
            null
        }
    }

    override fun onViewAttachedToWindow(parent: RecyclerView?) {
        super.onViewAttachedToWindow(parent)
        // Runs after the base attach and passes on the same parent RecyclerView, which may be
        // null.
        trackerHelper?.onAttachToParent(parent)
    }

    override fun onViewDetachedFromWindow(parent: RecyclerView?) {
        super.onViewDetachedFromWindow(parent)
        trackerHelper?.onDetachFromParent(parent)
    }
}
