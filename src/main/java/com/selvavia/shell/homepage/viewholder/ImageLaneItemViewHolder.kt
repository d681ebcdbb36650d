/*
 * Binds one image card inside a horizontal lane: it sets the card's outer margins from its
 * position among the lane's items, sizes the background image to the width and height the parent
 * lane computed, loads the image into it, and reports taps to the listener with the child
 * position.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpI
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemImageLaneBinding
import com.selvavia.shell.homepage.HomePageViewHolderListener

class ImageLaneItemViewHolder(
    private val fragment: Fragment,
    val binding: ItemImageLaneBinding,
    listener: HomePageViewHolderListener,
) : BaseChildViewHolder(listener, binding.root) {

    fun bind(
        item: PageContent.Content,
        childPosition: Int,
        itemCount: Int,
        cardWidth: Int,
        cardHeight: Int
    ) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // With a single item both margins are cleared; with more, the first card gets a 16dp start
        // margin, the last a 16dp end margin, and middle cards have both cleared; an item count of
        // zero leaves the layout params untouched.
        if (itemCount == 1) {
            layoutParams.apply {
                marginStart = 0
                marginEnd = 0
            }
        } else if (itemCount > 1) {
            if (childPosition == 0) {
                layoutParams.marginStart = 16f.dpI
            } else if (childPosition == itemCount - 1) {
                layoutParams.marginEnd = 16f.dpI
            } else {
                layoutParams.apply {
                    marginStart = 0
                    marginEnd = 0
                }
            }
        }

        val coverLayoutParams = binding.backgroundIv.layoutParams
        coverLayoutParams.width = cardWidth
        coverLayoutParams.height = cardHeight


        SdgImageHelper.loadImage(fragment, item.image, binding.backgroundIv)
        binding.root.setOnClickListener {
            listener.onItemClick(childPosition)
        }
    }

}
