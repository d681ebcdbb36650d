/*
 * Shows one home page section as a single horizontal row of icons, each with an image and a name.
 * The nested RecyclerView gets its layout manager, spacing decoration and adapter in init. The
 * adapter is attached on the first bind, and each later bind only submits the section's content
 * list. ItemDecoration computes left and top gaps from the screen width and a fixed icon width,
 * and KingKongMultipleLineViewHolder reuses it for its grid. Child holders forward exposure
 * tracking to this holder, which is their listener.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpI
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemKingKongRowBinding
import com.selvavia.shell.databinding.ItemKingkongIconAreaBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

class KingKongIconViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemKingkongIconAreaBinding
) : HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    null,
    binding.root
) {

    // Spreads icons of 56dp across the display width, five per row
    class ItemDecoration(private val displayWidth: Int, private val isMultiLIne: Boolean): RecyclerView.ItemDecoration() {
        /**
         * Worked with a 1080px screen where 16.dpI is 48 and 56.dpI is 168. In multi-line mode
         * each column step adds ((1080 - 96) / 5 - 168) / 4 = 7.2px, so position 3 gets 21px, and
         * positions from 5 on also get a 16dp top gap. In single-line mode position 0 gets 48.
         * Later items get (1080 - 96 - 840) / 4 = 36 when there are at most five items. Otherwise
         * they get (1080 - 96 - 840 - 60) / 5 = 16, and a negative gap is clamped to 0.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val leftMargin = 16.dpI
            val width = 56.dpI
            val position = parent.getChildAdapterPosition(view)
            if (isMultiLIne) {
                outRect.left = (((displayWidth - leftMargin * 2) / 5f - width) / 4f * (position % 5)).toInt()
                if (position >= 5) {
                    outRect.top = 16.dpI
                }
            }
            else {
                outRect.left = if (position == 0) leftMargin else {
                    if (state.itemCount <= 5) (displayWidth - leftMargin * 2 - width * 5) / 4 else {
                        val x = (displayWidth - leftMargin * 2 - width * 5 - 20.dpI) / 5
                        if (x < 0) 0 else x
                    }
                }
            }
        }
    }

    /**
     * Built once in init and kept for the life of this holder. onBindViewHolder attaches it to the
     * list on the first bind.
     */
    private val adapter: ChildIconAdapter

    init {
        val displayWidth = itemView.context.resources.displayMetrics.widthPixels
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Added in init rather than on bind, so a rebound holder does not stack a second
        // decoration. false selects the single-row offsets.
        binding.recyclerView.addItemDecoration(
            ItemDecoration(
                displayWidth,
                false
            )
        )
        adapter = ChildIconAdapter(
            trackerHelper,
            fragment,
            this
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // Attaching only when no adapter is set keeps one adapter across every rebind of this
        // holder.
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
        ): KingKongIconViewHolder {
            val binding = ItemKingkongIconAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KingKongIconViewHolder(
                homePageConfigure,
                fragment,
                binding
            )
        }
    }

    private class ChildIconAdapter(
        trackerHelper: ListTrackerHelper?,
        fragment: Fragment,
        private val listener: HomePageViewHolderListener,
    ): BaseChildAdapter<ChildIconViewHolder>(
        trackerHelper,
        fragment
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildIconViewHolder {
            return ChildIconViewHolder.from(
                fragment,
                listener,
                parent
            )
        }
    }

    private class ChildIconViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemKingKongRowBinding
    ): BaseChildViewHolder(listener, binding.root), TrackerExposureInterface {

        /**
         * Exposure is not tracked here. The position is handed to the outer holder, which is this
         * child's listener.
         */
        override fun doTrackExposure(position: Int) {
            listener.onTrackExposure(position)
        }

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
}
