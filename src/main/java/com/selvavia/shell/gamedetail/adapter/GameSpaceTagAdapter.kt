/*
 * Shows space tags as fixed-width cells, each a sixth of the screen width, with a shortened name
 * and an icon. submitList replaces the adapter's own copy of the tags and redraws every row.
 */
package com.selvavia.shell.gamedetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.data.GameSpaceTag
import com.selvavia.shell.databinding.ItemGameSpaceTagBinding

class GameSpaceTagAdapter(
    val fragment: Fragment,
) : RecyclerView.Adapter<GameSpaceTagAdapter.TagVH>() {

    companion object {
        const val LINE_COUNT = 6
        private const val MAX_NAME_STR_LENGTH = 4
        private val EXTRA_LEFT_MARGIN = 8F.dip2px()
    }

    /**
     * Computed once per adapter with integer division: a 1080 px wide screen gives 180 px cells.
     */
    private val itemWidth = DensityHelper.getScreenWidth() / LINE_COUNT

    private val listTag = arrayListOf<GameSpaceTag>()

    override fun getItemCount(): Int {
        return listTag.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<GameSpaceTag>) {
        listTag.clear()
        listTag.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        val name = listTag[position].name
        // Names longer than four characters keep their first four, so "abcdef" shows as "abcd";
        // substring counts UTF-16 units.
        holder.binding.desc.text = if (name.length > MAX_NAME_STR_LENGTH) {
            name.substring(0, MAX_NAME_STR_LENGTH)
        } else {
            name
        }
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // Only position 0 gets the extra left margin. Other positions set 0 explicitly because
        // holders are recycled.
        layoutParams.leftMargin = if (position == 0) EXTRA_LEFT_MARGIN else 0
        SdgImageHelper.loadImage(
            fragment,
            listTag[position].icon,
            holder.binding.iv
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        val binding = ItemGameSpaceTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Setting RecyclerView.LayoutParams here lets onBindViewHolder cast the root's params
        // without a type error.
        return TagVH(binding).apply {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                itemWidth,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    class TagVH(val binding: ItemGameSpaceTagBinding) : RecyclerView.ViewHolder(binding.root)
}
