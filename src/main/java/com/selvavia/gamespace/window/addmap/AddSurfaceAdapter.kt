/*
 * Binds each McMapItem to a skin row. The add button's text, enabled state and visibility follow
 * isAdded and selected. A progress bar shows downloadProgress while an item is selected, and the
 * first image, if any, is loaded with Glide as the thumbnail. Taps on the add button and the
 * thumbnail are passed to the constructor callbacks, so the owner changes item state and must
 * notify the adapter for rows to redraw.
 */
package com.selvavia.gamespace.window.addmap

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbezo.share.databinding.ItemAddSurfaceBinding
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.setDebouncedClickListener
import com.selvavia.core.glide.GlideRequestsProvider

class AddSurfaceAdapter(
    private val activity: Activity,
    private val dataList: List<McMapItem>,
    private val onItemClick: (McMapItem, index: Int) -> Unit,
    private val onThumbnailIconClick: (McMapItem) -> Unit
) : RecyclerView.Adapter<AddSurfaceViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size;
    }


    override fun onBindViewHolder(holder: AddSurfaceViewHolder, position: Int) {
        val data = dataList[position]
        if (data.isAdded) {
            holder.binding.itemAdd.text = TEXT_SURFACE_ADDED
        } else {
            holder.binding.itemAdd.text = TEXT_ADD_SURFACE
        }

        // The listener captures this item and its bind-time position. It ignores taps on rows
        // already downloading or added, so repeated taps do not start a second add.
        holder.binding.itemAdd.setDebouncedClickListener {
            if (data.selected == false && data.isAdded == false) {
                onItemClick.invoke(data, position)
            }
        }
        holder.binding.itemAdd.isEnabled = !data.isAdded

        if (data.selected) {
            holder.binding.itemAdd.visibility = View.INVISIBLE
            holder.binding.itemProgress.visibility = View.VISIBLE
        } else {
            holder.binding.itemAdd.visibility = View.VISIBLE
            holder.binding.itemProgress.visibility = View.GONE
        }
        // Shown numbering is 1-based: position 0 displays "1".
        holder.binding.itemIndex.text = (position + 1).toString()
        holder.binding.itemName.text = data.mapData.name
        holder.binding.itemProgress.progress = data.downloadProgress
        val imageUrl = data.mapData.images.firstOrNull()
        if (imageUrl != null) {
            holder.binding.itemIconDefault.visibility = View.GONE
            holder.binding.itemIcon.visibility = View.VISIBLE
            GlideRequestsProvider.with(activity).load(imageUrl)
                .into(holder.binding.itemIcon)
        } else {
            holder.binding.itemIconDefault.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the default
            // icon shows.
            holder.binding.itemIcon.visibility = View.INVISIBLE
        }

        holder.binding.itemIcon.setDebouncedClickListener {
            if (data.mapData.images.isNotEmpty()) {
                onThumbnailIconClick.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSurfaceViewHolder {
        val binding = ItemAddSurfaceBinding.inflate(parent.layoutInflater, parent, false)
        return AddSurfaceViewHolder(binding)
    }
}

private const val TEXT_SURFACE_ADDED = "已添加"

private const val TEXT_ADD_SURFACE = "添加皮肤"
