/*
 * Binds one banner item by loading its image into the poster, choosing square or rounded corners,
 * and wiring a click that reports the item's data position to the shared listener. Instances are
 * built through from, which inflates the item layout.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.shape.ShapeAppearanceModel
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpF
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemBannerBinding
import com.selvavia.shell.homepage.HomePageViewHolderListener

class BannerItemViewHolder(
    private val fragment: Fragment,
    listener: HomePageViewHolderListener,
    val binding: ItemBannerBinding
) : BaseChildViewHolder(listener, binding.root) {
    fun bind(item: PageContent.Content, childPosition: Int, isNoPadding: Boolean) {
        SdgImageHelper.loadImage(fragment, item.image, binding.poster)
        // No-padding banners get square corners; otherwise all corners are 8dp, converted to
        // pixels by dpF.
        if (isNoPadding) {
            binding.poster.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(0.0f)
                .build()
        } else {
            binding.poster.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(8.0f.dpF)
                .build()
        }
        binding.poster.requestLayout()
        // A new click listener is set on every bind, so a reused holder reports its latest
        // childPosition rather than an old one.
        binding.root.setOnClickListener {
            listener.onItemClick(childPosition)
        }
    }

    companion object {
        fun from(
            fragment: Fragment,
            listener: HomePageViewHolderListener,
            parent: ViewGroup
        ): BannerItemViewHolder {
            val binding =
                ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerItemViewHolder(fragment, listener, binding)
        }
    }
}
