/*
 * Shows one home page section as a fixed grid of icons, five per row, each with an image and a
 * name. The grid is built in init with scrolling turned off in both directions. It is spaced by
 * KingKongIconViewHolder.ItemDecoration in multi-line mode. Its adapter is attached on the first
 * bind, and later binds only submit the new content list. Unlike the single-row holder, the
 * adapter here gets no tracker helper, and the child holders do not implement exposure tracking.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.widget.easyfloat.utils.DisplayUtils
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemKingKongRowBinding
import com.selvavia.shell.databinding.ItemKingkongLineAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

class KingKongMultipleLineViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    val binding: ItemKingkongLineAreaBinding
): HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    null,
    binding.root,
    false
) {

    /**
     * Uses the same row layout and binding as the single-row holder's child, but without the
     * exposure tracking interface.
     */
    class ChildIconViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemKingKongRowBinding
    ): BaseChildViewHolder(listener, binding.root) {
        override fun bindData(item: PageContent.Content, childPosition: Int) {
            SdgImageHelper.loadImage(
                fragment,
                item.icon,
                binding.icon
            )
            binding.name.text = item.name
        }

        companion object {
           fun from(
               fragment: Fragment,
               listener: HomePageViewHolderListener,
               parent: ViewGroup
           ): ChildIconViewHolder {
               val binding = ItemKingKongRowBinding.inflate(
                   LayoutInflater.from(parent.context),
                   parent,
                   false
               )
               return ChildIconViewHolder(
                   fragment,
                   listener,
                   binding
               )
           }
        }
    }

    /**
     * Built with only the fragment, so BaseChildAdapter receives no tracker helper from this
     * holder, unlike the single-row version.
     */
    private class ChildIconAdapter(
        fragment: Fragment,
        private val listener: HomePageViewHolderListener,
    ): BaseChildAdapter<ChildIconViewHolder>(fragment = fragment) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildIconViewHolder {
            return ChildIconViewHolder.from(
                fragment,
                listener,
                parent
            )
        }
    }

    private val adapter: ChildIconAdapter

    init {
        // Scrolling is off in both directions, so every row of the grid stays in place within the
        // section rather than scrolling inside it.
        binding.recyclerView.layoutManager = object : GridLayoutManager(
            itemView.context,
            5
        ) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        val displayWidth = DisplayUtils.getScreenWidth(itemView.context)
        // true selects the grid offsets. Within each row of five, the left gap grows with the
        // column index, and every item from position 5 on gets a 16dp top gap to separate the
        // rows.
        binding.recyclerView.addItemDecoration(
            KingKongIconViewHolder.ItemDecoration(
                displayWidth,
                true
            )
        )
        adapter = ChildIconAdapter(
            fragment,
            this
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Attaching the adapter only when none is set keeps the same adapter across rebinds of this
     * holder. Each bind then just submits the section's content list.
     */
    override fun onBindViewHolder(data: HomePageData, position: Int) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(data.data.content)
    }

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): KingKongMultipleLineViewHolder {
            val binding = ItemKingkongLineAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KingKongMultipleLineViewHolder(
                homePageConfigure,
                fragment,
                binding
            )
        }
    }

}
