/*
 * Hosts a horizontal lane of medium video cards inside a home-page section. On the first bind with
 * content, it sets up the inner RecyclerView with an adapter, a horizontal layout and dividers.
 * Later binds only push the new HomePageData into that adapter. The same RecyclerView is returned
 * for both player lookup and list tracking.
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
import com.selvavia.shell.databinding.ItemVideoMediumLaneAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

class VideoMediumLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemVideoMediumLaneAreaBinding,
) : HomePageContainerViewHolder(homePageConfigure, fragment, binding.topArea, binding.root),
    JessiePlayerNode {

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Builds the adapter only once per holder. When the holder is bound again after recycling, the
     * existing adapter gets the new data, so the layout manager and divider decoration are not
     * added a second time. An empty content list only hides the lane. The previous adapter and its
     * data stay attached until the next non-empty bind.
     */
    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val items = data.data.content
        val recycleView = binding.recyclerView
        if (items.isNotEmpty()) {
            recycleView.isVisible = true
            if (recycleView.adapter == null) {
                val adapter = VideoMediumLaneItemAdapter(
                    homePageConfigure,
                    trackerHelper,
                    fragment,
                    this
                )
                adapter.setData(data)
                recycleView.adapter = adapter
                // With no item animator, changes from repeated setData calls apply without
                // animation.
                recycleView.itemAnimator = null
                recycleView.setHasFixedSize(true)
                recycleView.layoutManager =
                    LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                RecycleViewDividerItemDecoration.configDivider(
                    recycleView,
                    12,
                    0,
                    true
                )
            } else {
                (recycleView.adapter as VideoMediumLaneItemAdapter).setData(data)
            }
        } else {
            recycleView.isVisible = false
        }
    }

    /**
     * Returns the same view as getRecyclerView, so tracking and playback see the same list of
     * children.
     */
    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): VideoMediumLaneViewHolder {
            // attachToRoot is false because the parent RecyclerView attaches the item view itself.
            val binding = ItemVideoMediumLaneAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VideoMediumLaneViewHolder(homePageConfigure, fragment, binding)
        }
    }

}
