/*
 * Keeps the content items for a child RecyclerView list and passes each item, with its position,
 * to its holder's onBind. The list only changes through submitList. getItem is open, so a subclass
 * can map positions differently, but getItemCount still counts dataList.
 */
package com.selvavia.shell.homepage.viewholder

import androidx.fragment.app.Fragment

import com.selvavia.core.widget.recycleview.LifecycleAdapter
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.DownloadStateHelperAdapterLifecycle
import com.selvavia.shell.homepage.TrackHelperAdapterLifecycle

/*
传入trackerHelper时注册曝光上报的lifecycle，并始终注册下载状态的lifecycle
 */
abstract class BaseChildAdapter<VH : BaseChildViewHolder>(
    trackerHelper: ListTrackerHelper? = null,
    protected val fragment: Fragment
) : LifecycleAdapter<VH>() {
    val dataList = ArrayList<PageContent.Content>()

    init {
        trackerHelper?.let { registerLifecycle(TrackHelperAdapterLifecycle(it)) }
        registerLifecycle(DownloadStateHelperAdapterLifecycle())
    }

    open fun getItem(position: Int): PageContent.Content {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the caller's items into this adapter's own list, so later edits to the caller's list
     * do not reach the adapter. notifyDataSetChanged then rebinds every row, with no per-item
     * diff.
     */
    fun submitList(dataList: List<PageContent.Content>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(getItem(position), position)
    }

}
