/*
 * Hosts a horizontal lane of icon cards inside a home page container. The first bind builds the
 * inner list's adapter, layout manager and 12-spaced divider, and later binds only resubmit the
 * content. The adapter gets the container's trackerHelper and this holder as its item listener.
 * The same inner list is returned for tracking.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.divider.RecycleViewDividerItemDecoration
import com.selvavia.shell.databinding.ItemIconCardLaneAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

class IconCardLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemIconCardLaneAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure, fragment, binding.topArea, binding.root
) {

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        with(binding.rv) {
            // A null adapter marks the first bind of this holder, so the setup below runs once per
            // holder and rebinding only swaps the list.
            if (adapter == null) {
                // With no item animator, resubmitted lists update without change animations.
                itemAnimator = null
                setHasFixedSize(true)
                val rv =
                    IconCardLaneItemAdapter(trackerHelper, fragment, this@IconCardLaneViewHolder)
                // The list is submitted before the adapter is attached, so the first layout
                // already has items.
                rv.submitList(data.data.content)
                adapter = rv
                layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.HORIZONTAL, false
                )
                RecycleViewDividerItemDecoration.configDivider(
                    this, 12, 0, false
                )
            } else {
                // The cast relies on the adapter having been set by the first-bind branch of this
                // same method.
                val rv = adapter as IconCardLaneItemAdapter
                rv.submitList(data.data.content)
            }
        }
    }

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): IconCardLaneViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemIconCardLaneAreaBinding.inflate(layoutInflater, parent, false)
            return IconCardLaneViewHolder(homePageConfigure, fragment, binding)
        }
    }
}
