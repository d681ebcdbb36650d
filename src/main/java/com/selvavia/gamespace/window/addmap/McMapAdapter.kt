/*
 * Binds an open map list with the same offset as MapAdapter: the first and last positions get only
 * the base binding, and position p shows dataList[p - 1]. Rows that are already added get a title
 * suffix from getIsAddedText and lose their checkbox. The spinner shows only for a row that is
 * selected but not yet added. The progress bar mirrors downloadProgress. Unlike MapAdapter, a
 * click never changes the selection here; it goes to onItemClick or to the onAddedItemClick hook.
 */
package com.selvavia.gamespace.window.addmap

import android.view.View
import com.selvavia.gamespace.utils.GameSpaceResUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class McMapAdapter(
        private val dataList: List<McMapItem>,
        private val onItemClick: (McMapItem, Int) -> Unit
) : BaseMapAdapter(dataList) {
    override fun onBindViewHolder(holder: AddMapViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (dataList.size > 0) {
            if (position != 0 && position != itemCount - 1) {
                val mcMapItem = dataList[position - 1]
                val mapTitle =
                        mcMapItem.mapData.name + (if (mcMapItem.isAdded) getIsAddedText() else "")
                holder.binding.apply {
                    this.mapTitle.text = mapTitle
                    checkboxChangeMap.setImageResource(
                            GameSpaceResUtil.getResourcesId(
                                    if (mcMapItem.selected) "ic_map_selected" else "ic_map_unselected"
                            )
                    )

                    // Example: selected=true and isAdded=false shows the spinner, and once isAdded
                    // turns true it hides.
                    loading.visibility =
                            if (mcMapItem.selected && !mcMapItem.isAdded) View.VISIBLE else View.GONE
                    checkboxChangeMap.visibility =
                            if (mcMapItem.isAdded) View.GONE else View.VISIBLE
                    // The value is taken as-is from the item, so the item state drives the bar on
                    // each rebind.
                    downloadProgress.progress = mcMapItem.downloadProgress
                }
                holder.itemView.setOnClickListener {
                    // A selected row ignores taps apart from click tracking.
                    if (mcMapItem.selected) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    if (!mcMapItem.isAdded) {
                        onItemClick(mcMapItem, position)
                    } else {
                        onAddedItemClick(mcMapItem, position)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Subclasses may override this to change the suffix added to the titles of added rows.
     */
    open fun getIsAddedText() = "[\u5df2\u6dfb\u52a0]"

    /**
     * This is empty by default, so tapping an added row does nothing beyond tracking unless a
     * subclass overrides it.
     */
    open fun onAddedItemClick(mcMapItem: McMapItem, position: Int) {}
}
