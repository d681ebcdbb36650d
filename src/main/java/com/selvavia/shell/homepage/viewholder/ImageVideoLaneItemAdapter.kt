/*
 * Adapter for a looping banner of game video cards. Items are matched by contentId and compared by
 * equality when diffing. When a tracker helper is given, a TrackHelperAdapterLifecycle wrapping it
 * is registered on the adapter. As a JessiePlayerAdapter it supplies a media item for the video at
 * a position, and every card's size is fixed when its view is created.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.google.android.exoplayer2.MediaItem
import com.lg.common.extensions.layoutInflater
import com.selvavia.core.extension.videoUrl
import com.selvavia.core.player.JessiePlayer
import com.selvavia.core.player.JessiePlayerAdapter
import com.selvavia.core.widget.recycleview.BannerAdapter
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemImageVideoLaneItemBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.TrackHelperAdapterLifecycle

class ImageVideoLaneItemAdapter(
    trackerHelper: ListTrackerHelper?,
    private val fragment: Fragment,
    private val listener: HomePageViewHolderListener,
) : BannerAdapter<PageContent.Content, ImageVideoLaneItemViewHolder>(
    COMPARATOR,
    BannerAdapter.BannerConfig(
        loop = true,
    )
), JessiePlayerAdapter {

    init {
        trackerHelper?.let {
            registerLifecycle(TrackHelperAdapterLifecycle(it))
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<PageContent.Content>() {
            override fun areItemsTheSame(
                oldItem: PageContent.Content,
                newItem: PageContent.Content
            ): Boolean {
                return oldItem.contentId == newItem.contentId
            }

            override fun areContentsTheSame(
                oldItem: PageContent.Content,
                newItem: PageContent.Content
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The binding position goes through getRealPosition before the item lookup; a null or empty
     * video URL yields null, so no media item is created for that card.
     */
    override fun onCreateMediaItem(bindingAdapterPosition: Int): MediaItem? {
        val realPos = getRealPosition(bindingAdapterPosition)
        val url = getItem(realPos).videoUrl
        return if (url.isNullOrEmpty()) {
            null
        } else {
            JessiePlayer.obtainMediaItem(url)
        }
    }

    /**
     * The position is used directly as the list index and is also handed to the holder, which uses
     * it for the margin and click reports.
     */
    override fun onBindBannerViewHolder(holder: ImageVideoLaneItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageVideoLaneItemViewHolder {
        val binding = ItemImageVideoLaneItemBinding.inflate(parent.layoutInflater, parent, false)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // Width is 78% of the display width in pixels and height keeps a 282:180 ratio, for
        // example 1080px gives 842 wide and 537 high after integer truncation.
        val screenWidth = binding.root.resources.displayMetrics.widthPixels
        val cardWidth = (screenWidth * 0.78).toInt()
        layoutParams.width = cardWidth
        layoutParams.height = cardWidth * 180 / 282
        return ImageVideoLaneItemViewHolder(fragment, listener, binding)
    }
}
