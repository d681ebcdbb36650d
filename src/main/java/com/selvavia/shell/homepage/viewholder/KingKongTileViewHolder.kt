/*
 * Shows a home page section as a two-column grid of cards, each with an icon and a name. The
 * constructor sets up the grid, its spacing and a single ChildAdapter, and passes this holder to
 * that adapter as the listener for its cards. onBindViewHolder attaches the adapter on the first
 * bind only, then replaces the grid's items with the section's content list. The inner grid is
 * handed to the base class through getTrackRecyclerView.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpI
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemKingKongCardBinding
import com.selvavia.shell.databinding.ItemKingKongTileAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

class KingKongTileViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemKingKongTileAreaBinding
) : HomePageContainerViewHolder(homePageConfigure, fragment, binding.topArea, binding.root, false) {

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): KingKongTileViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ItemKingKongTileAreaBinding.inflate(layoutInflater, parent, false)
            return KingKongTileViewHolder(homePageConfigure, fragment, binding)
        }
    }

    private var adapter: ChildAdapter

    init {
        val context = binding.root.context
        // Because canScrollVertically returns false, the inner grid takes no vertical scroll or
        // drag and leaves those gestures to its parents.
        binding.recyclerView.layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.addItemDecoration(ItemDecoration())
        // One adapter is built per holder and reused on every bind; this holder becomes the
        // listener that each child card reports to.
        adapter = ChildAdapter(fragment, this)
    }

    /**
     * Gives the base class the inner grid rather than this holder's own view.
     */
    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The adapter is attached lazily, and only when none is set, because setting it again on a
        // rebind would clear and recreate the grid's child views.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Whatever this section's content list holds becomes the grid's items, replacing the
        // previous list.
        adapter.submitList(data.data.content)
    }

    // Two columns: wide outer margin, narrow inner gap; no top spacing on the first row
    private class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Example: position 0 gets left 16dp, right 6dp, top 0; position 3 gets left 6dp,
            // right 16dp, top 12dp. A view with no adapter position (-1) falls to the else branch
            // and gets no top offset.
            val position = parent.getChildAdapterPosition(view)
            val (left, right) = if (position % 2 == 0) {
                16.dpI to 6.dpI
            } else {
                6.dpI to 16.dpI
            }
            // Positions 0 and 1 form the first row, so top spacing starts at position 2.
            val top = if (position >= 2) 12.dpI else 0
            outRect.left = left
            outRect.right = right
            outRect.top = top
        }


    }

    private class ChildAdapter(
        _fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildAdapter.ChildViewHolder>(fragment = _fragment) {

        private var _inflater: LayoutInflater? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            // The inflater comes from the first parent's context and is cached, so later cards
            // reuse it.
            val inflater = _inflater ?: LayoutInflater.from(parent.context).also {
                _inflater = it
            }
            val binding = ItemKingKongCardBinding.inflate(inflater, parent, false)
            // Here fragment is the base adapter's property, set from _fragment.
            return ChildViewHolder(fragment, listener, binding)
        }

        class ChildViewHolder(
            private val fragment: Fragment,
            listener: HomePageViewHolderListener,
            private val binding: ItemKingKongCardBinding
        ) : BaseChildViewHolder(listener, binding.root) {

            override fun bindData(item: PageContent.Content, childPosition: Int) {
                val icon = item.icon
                // The fragment passed down from the section holder is the one each card uses to
                // load its icon.
                SdgImageHelper.loadImage(fragment, icon, binding.ivIcon)
                binding.tvText.text = item.name
            }
        }


    }

}
