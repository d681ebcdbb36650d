/*
 * Lays out a map list with one header row and one footer row around the data rows. A single row
 * layout is reused, and its header, footer and change-map views are toggled by position. Item
 * count and view creation are final, and subclasses may extend onBindViewHolder.
 */
package com.selvavia.gamespace.window.addmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbezo.share.databinding.ItemAddMapBinding

open class BaseMapAdapter(
    private val dataList: List<McMapItem>
 ) : RecyclerView.Adapter<AddMapViewHolder>() {

    final override fun getItemCount(): Int {
        // Adds two extra rows. With 3 items the count is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are data rows. An empty list still shows header and footer.
        return dataList.size + 2
    }

    private fun updateItemView(holder: AddMapViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.listHeader.visibility = View.VISIBLE
            holder.binding.listFooter.visibility = View.GONE
            holder.binding.itemChangeMap.visibility = View.GONE
        } else if (position == itemCount - 1) {
            holder.binding.listHeader.visibility = View.GONE
            holder.binding.listFooter.visibility = View.VISIBLE
            holder.binding.itemChangeMap.visibility = View.GONE
        } else {
            holder.binding.listHeader.visibility = View.GONE
            holder.binding.listFooter.visibility = View.GONE
            holder.binding.itemChangeMap.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: AddMapViewHolder, position: Int) {
        updateItemView(holder, position)
    }



    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddMapViewHolder {
        val binding = ItemAddMapBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddMapViewHolder(binding)
    }


}
