/*
 * Binds a home-page lane that shows small video items in a horizontal list, on top of a container
 * view holder that receives the configure, fragment, top area and root view. Each bind hides the
 * loading animation. It then hides the list when the item's content is empty. Otherwise, on the
 * first bind it builds the adapter and layout, and on later binds it only passes the new data to
 * that same adapter.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvavia.core.player.JessiePlayerNode
import com.selvavia.core.widget.recycleview.divider.RecycleViewDividerItemDecoration
import com.selvavia.shell.databinding.ItemVideoSmallLaneAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

class VideoSmallLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemVideoSmallLaneAreaBinding
) : HomePageContainerViewHolder(homePageConfigure, fragment, binding.topArea, binding.root),
    JessiePlayerNode {

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
         */
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): VideoSmallLaneViewHolder {
            return VideoSmallLaneViewHolder(
                homePageConfigure,
                fragment,
                ItemVideoSmallLaneAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val item = data.data
        val content = item.content
        binding.lottieLoading.isVisible = false
        binding.recyclerView.apply {
            if (content.isEmpty()) {
                isVisible = false
            } else {
                isVisible = true
                // A null adapter marks this holder's first bind with content, so the setup below
                // runs once per holder and a rebound holder takes the else branch.
                if (adapter == null) {
                    // 创建
                    val videoAdapter = VideoSmallLaneItemAdapter(
                        homePageConfigure,
                        trackerHelper,
                        fragment,
                        this@VideoSmallLaneViewHolder
                    )
                    videoAdapter.setData(data)
                    adapter = videoAdapter
                    // With no item animator, data updates redraw rows without change animations.
                    itemAnimator = null
                    setHasFixedSize(true)
                    layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                    RecycleViewDividerItemDecoration.configDivider(this, 12, 0, true)
                } else {
                    // 复用
                    val videoAdapter = adapter as VideoSmallLaneItemAdapter
                    // The cast holds because only the first-bind branch sets the adapter, and it
                    // always sets a VideoSmallLaneItemAdapter.
                    videoAdapter.setData(data)
                }
            }
        }
    }
}
