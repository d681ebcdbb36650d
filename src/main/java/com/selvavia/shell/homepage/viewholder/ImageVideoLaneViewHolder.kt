/*
 * Binds one home page section whose content list is shown as a horizontal scrolling lane, and
 * hides the lane when the list is empty. The nested RecyclerView gets its adapter, layout manager
 * and divider on the first non-empty bind and keeps them for later binds, which only submit the
 * new list. The holder passes itself to ImageVideoLaneItemAdapter as a JessiePlayerNode. It
 * exposes the same nested list through both getTrackRecyclerView and getRecyclerView.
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
import com.selvavia.shell.databinding.ItemImageVideoLaneAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

class ImageVideoLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemImageVideoLaneAreaBinding
) : HomePageContainerViewHolder(
    homePageConfigure, fragment, binding.topArea, binding.root
), JessiePlayerNode {

    /**
     * Returns the same nested list as getRecyclerView, so callers of either method see the same
     * children.
     */
    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val content = data.data
        val recyclerView = binding.recyclerView
        if (content.content.isNotEmpty()) {
            recyclerView.isVisible = true
            // A null adapter marks the first non-empty bind for this holder. The setup below runs
            // only once, so the divider decoration is not added again when the holder is rebound.
            if (recyclerView.adapter == null) {
                recyclerView.itemAnimator = null
                recyclerView.setHasFixedSize(true)

                val adapter = ImageVideoLaneItemAdapter(
                    trackerHelper,
                    fragment,
                    this
                )
                adapter.submitList(content.content)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                RecycleViewDividerItemDecoration.configDivider(
                    recyclerView,
                    12,
                    0,
                    true
                )
            }
            else {
                (recyclerView.adapter as ImageVideoLaneItemAdapter).submitList(content.content)
            }
        }
        else {
            // An empty list only hides the lane. An adapter set on an earlier bind stays attached
            // and keeps its old list until the next non-empty bind submits a new one.
            recyclerView.isVisible = false
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): ImageVideoLaneViewHolder {
            val binding = ItemImageVideoLaneAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageVideoLaneViewHolder(
                homePageConfigure,
                fragment,
                binding
            )
        }
    }
}
