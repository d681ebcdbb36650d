/*
 * Shows a horizontal strip of screenshot thumbnails from a list of image URLs and opens an image
 * viewer when one is tapped. Binding starts a Glide preload to read each image's intrinsic size.
 * The size callback then scales the thumbnail to a fixed 188dp height and reveals it. The item
 * margins depend on the row's place in the list. The list is read only through the nullable
 * mGallery reference, and submitList replaces it as a whole.
 */
package com.selvavia.shell.gamedetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.setDebouncedClickListener
import com.lg.common.extensions.show
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.databinding.ItemGamedetailScreenshotBinding
import com.selvavia.shell.main.CommonActivity
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A null mGallery counts as an empty gallery, so getItemCount returns 0 and no view holder is ever
 * requested.
 */
class GameGalleryAdapter(var context: Context, private var mGallery: ArrayList<String>? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GameGalleryViewHolder(val binding: ItemGamedetailScreenshotBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * This is the only view type that onCreateViewHolder can inflate.
         */
        const val IMAGE = 223
    }

    override fun getItemCount(): Int {
        return mGallery?.size ?: 0
    }

    /**
     * Type 0 is returned only while mGallery is null, and then getItemCount is 0, so
     * onCreateViewHolder never receives it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mGallery != null) {
            IMAGE
        } else {
            0
        }
    }

    /** 获取图片的宽高  */
    fun loadImageSizeByUrl(
        context: Context,
        url: String,
        callback: (imageWidth: Int, imageHeight: Int) -> Unit,
    ) {
        // Any other kind of context makes this method do nothing, so the callback never fires and
        // the thumbnail keeps its inflated size.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                val contextTemp = context.baseContext
                // 仅在宿主页面处于 RESUMED 状态时加载
                if (contextTemp !is CommonActivity || !contextTemp.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.RESUMED
                    )
                ) {
                    // Returning here skips the load entirely; it is not retried when the page
                    // resumes later.
                    return
                }
                // preload() decodes the image into Glide's cache without a view target, so the
                // listener is the only way the size reaches the caller.
                Glide.with(context).load(url).addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The callback runs only when a drawable arrived; a failed load leaves it
                        // uncalled.
                        resource?.let {
                            val imageWidth = resource.intrinsicWidth
                            val imageHeight = resource.intrinsicHeight
                            callback.invoke(imageWidth, imageHeight)
                        }
                        // Returning false lets Glide finish its normal handling of the result
                        // instead of treating the event as consumed.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }

                }).preload()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameGalleryViewHolder -> {
                mGallery?.get(position)?.let {
                    // The size arrives asynchronously, and by then the holder may have been
                    // recycled for another row, so the callback bails out unless the holder's
                    // current position still maps to the same URL.
                    loadImageSizeByUrl(holder.binding.root.context, it) { imageWidth, imageHeight ->
                        if (mGallery?.getOrNull(holder.adapterPosition) != it) return@loadImageSizeByUrl
                        val layoutParams = holder.binding.screenshotIv.layoutParams
                        // The landscape and portrait branches compute the same thing: a fixed
                        // 188dp height and a width in proportion. For example, if 188dp is 376px,
                        // a 1920x1080 image gives 1920*376/1080 = 668px wide, with integer
                        // division after the multiply.
                        if (imageWidth > imageHeight) {
                            layoutParams.width = imageWidth * 188f.dip2px() / imageHeight
                            layoutParams.height = 188f.dip2px()
                        } else if (imageWidth < imageHeight) {
                            layoutParams.width = imageWidth * 188f.dip2px() / imageHeight
                            layoutParams.height = 188f.dip2px()
                        } else {
                            // A square image becomes 188dp by 188dp.
                            layoutParams.width = 188f.dip2px()
                            layoutParams.height = 188f.dip2px()
                        }
                        holder.binding.screenshotIv.show(it)
                    }
                }
                // The listener uses the position captured at bind time and the adapter's own
                // context, not the holder's context.
                holder.itemView.setDebouncedClickListener {
                    IntentUtils.toImageViewer(
                        context,
                        holder.binding.screenshotIv,
                        mGallery!!,
                        position
                    )
                }
            }
        }
        //首项左边距16dp，其余8dp；末项右边距16dp
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The margins are set on every bind because a recycled holder keeps whatever the last row
        // gave it. The first item starts 16dp from the edge and the others are spaced 8dp apart.
        layoutParams.leftMargin = DensityHelper.dp2px(if (position == 0) 16f else 8f)
        // Only the last item gets a 16dp trailing margin.
        layoutParams.rightMargin = DensityHelper.dp2px(if (position != itemCount - 1) 0f else 16f)
        // Assigning the params back makes the view take the changed margins into its next layout.
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            IMAGE -> {
                return GameGalleryViewHolder(
                    ItemGamedetailScreenshotBinding
                        .inflate(parent.layoutInflater, parent, false)
                )
            }
        }
        // This is reached only for an unknown view type.
        throw NullPointerException()
    }

    fun submitList(gallery: ArrayList<String>?) {
        this.mGallery = gallery
        // The whole list is rebound because the new list is swapped in without any diffing.
        notifyDataSetChanged()
    }

}
