/*
 * Shows a horizontal row of game icons below a home page container header. The constructor sets up
 * the inner list once: no animator, fixed size, an edge-spacing decoration and a horizontal
 * layout. It also creates a private ChildAdapter. Each bind adjusts the list's top margin to
 * whether the header's top view is visible, attaches the adapter the first time, and submits the
 * content list. ChildAdapter makes ChildIconViewHolder rows that show an icon, a name and an
 * optional business tag, with this holder passed as the click listener.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.extension.businessTagName
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.setCardElevationWithShadowColor
import com.selvavia.core.game.showGame
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemHorizontalSimpleGameNoDataBindBinding
import com.selvavia.shell.databinding.ItemIconLaneAreaBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolder
import com.selvavia.shell.homepage.HomePageViewHolderListener

class IconLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemIconLaneAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure, fragment, binding.topArea, binding.root
) {

    /**
     * Created once in init and reused on every bind. It is attached to the list only on the first
     * bind.
     */
    private val adapter: ChildAdapter

    init {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(IconItemDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.HORIZONTAL, false
        )
        adapter = ChildAdapter(trackerHelper, fragment, this)
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The top margin is 10dp while the header's vTop view is visible and 42dp while it is not.
        val topMargin = if (binding.topArea.vTop.isVisible) {
            10.dpI
        } else {
            42.dpI
        }
        // Assigning layoutParams back, instead of only mutating them, makes the view request a new
        // layout with the updated margin.
        binding.recyclerView.layoutParams =
            (binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.topMargin = topMargin
            }
        // Attaching only when the list has no adapter avoids resetting the list on every rebind;
        // later binds only submit new content.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(data.data.content)
    }

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): HomePageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemIconLaneAreaBinding.inflate(layoutInflater, parent, false)
            return IconLaneViewHolder(homePageConfigure, fragment, binding)
        }
    }

    private class IconItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // With no items there is nothing to space, and the offsets stay at zero.
            val size = parent.adapter?.itemCount ?: 0
            if (size == 0) {
                return
            }
            // With 3 items, positions 0, 1 and 2 get left offsets of 16, 8 and 8 dp and right
            // offsets of 0, 0 and 16 dp. A single item gets 16dp on both sides.
            val position = parent.getChildLayoutPosition(view)
            outRect.left = if (position == 0) {
                16.dpI
            } else {
                8.dpI
            }
            outRect.right = if (position == size - 1) {
                16.dpI
            } else {
                0
            }
        }
    }

    private class ChildIconViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemHorizontalSimpleGameNoDataBindBinding
    ) : BaseChildViewHolder(listener, binding.root) {

        init {
            // Runs once per inflated card, with 20dp and 6dp, instead of on every bind.
            binding.cardView.setCardElevationWithShadowColor(20.dpF, 6.dpF)
        }

        override fun bindData(item: PageContent.Content, childPosition: Int) {
            binding.gameIconIv.showGame(item.game, fragment)
            val businessTagName = item.businessTagName
            // With a tag, the name is held to one line to make room for it. Without a tag, the tag
            // view is INVISIBLE, so it keeps its space, and the name gets two lines.
            if (businessTagName.isNotBlank()) {
                binding.nameTv.setLines(1)
                binding.tvBusinessTag.visibility = View.VISIBLE
                binding.tvBusinessTag.text = businessTagName
            } else {
                binding.tvBusinessTag.visibility = View.INVISIBLE
                binding.nameTv.setLines(2)
            }
            binding.nameTv.text = item.game?.fullName
        }

        companion object {
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildIconViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemHorizontalSimpleGameNoDataBindBinding.inflate(
                    layoutInflater, parent, false
                )
                return ChildIconViewHolder(fragment, listener, binding)
            }
        }

    }

    private class ChildAdapter(
        trackerHelper: ListTrackerHelper?,
        _fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildIconViewHolder>(trackerHelper, _fragment) {

        /**
         * fragment here is the base adapter's, built from the _fragment constructor argument.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildIconViewHolder {
            return ChildIconViewHolder.from(fragment, listener, parent)
        }
    }


}
