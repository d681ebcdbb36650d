/*
 * Hosts a horizontal, page-snapping lane of image cards on the home page. On each bind it sets up
 * the RecyclerView if it has no adapter yet, with an ImageLaneItemAdapter, a divider decoration, a
 * horizontal LinearLayoutManager and a PagerSnapHelper. It then derives the card size from the
 * screen width and the number of contents and hands the list and size to the adapter. The same
 * RecyclerView is returned to the container for tracking.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.lg.common.utils.DensityHelper
import com.selvavia.core.extension.dpI
import com.selvavia.core.widget.recycleview.divider.RecycleViewDividerItemDecoration
import com.selvavia.shell.databinding.ItemImageLaneAreaBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData

class ImageLaneViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemImageLaneAreaBinding
) : HomePageContainerViewHolder(
    homePageConfigure,
    fragment,
    binding.topArea,
    binding.root
) {

    companion object {

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): ImageLaneViewHolder {
            val binding = ItemImageLaneAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageLaneViewHolder(homePageConfigure, fragment, binding)
        }
    }

    private val screenWidth by lazy {
        DensityHelper.getScreenWidth()
    }

    override fun getTrackRecyclerView(): RecyclerView = binding.recyclerView

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val recycleView = binding.recyclerView
        // Setup runs only while the adapter is null, so a recycled holder that already has an
        // adapter does not get a second divider or snap helper attached.
        if (recycleView.adapter == null) {
            recycleView.setHasFixedSize(true)
            recycleView.itemAnimator = null

            recycleView.adapter = ImageLaneItemAdapter(trackerHelper, fragment, this)
            RecycleViewDividerItemDecoration.configDivider(
                binding.recyclerView, 12, 0
            )
            recycleView.layoutManager =
                LinearLayoutManager(recycleView.context, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        }
        val coverWidth: Int
        val coverHeight: Int
        val dividerSize = data.data.content.size

        // One item: the card is the screen width minus 16dp on each side with a 328:184 ratio, and
        // the list gets 16dp side padding. Several items: the card is the screen width minus 40dp
        // with a 320:180 ratio and no padding. For example, a 360px screen at density 1 gives
        // 328x184 for one item and 320x180 for several; integer division truncates any fraction.
        if (dividerSize == 1) {
            val cardWidth = screenWidth - 16f.dpI - 16f.dpI
            coverWidth = cardWidth
            coverHeight = cardWidth * 184 / 328
            binding.recyclerView.setPadding(16f.dpI, 0, 16f.dpI, 0)
        } else {
            val cardWidth = screenWidth - 16f.dpI - 24f.dpI
            coverWidth = cardWidth
            coverHeight = cardWidth * 180 / 320
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }

        val adapter = recycleView.adapter as ImageLaneItemAdapter
        adapter.setData(data.data.content, coverWidth, coverHeight)
    }


}
