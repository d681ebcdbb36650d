/*
 * Binds a single-choice list of maps whose adapter positions are offset by one from dataList. The
 * first and last positions get only BaseMapAdapter's binding, and position p shows dataList[p -
 * 1]. The selected item shows the selected icon and a full progress bar. Tapping an unselected row
 * clears every flag, selects that row, redraws the list and reports the row.
 */
package com.selvavia.gamespace.window.addmap

import com.selvavia.gamespace.utils.GameSpaceResUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MapAdapter(
        private val dataList: List<McMapItem>,
        private val onItemClick: (McMapItem, Int) -> Unit
) : BaseMapAdapter(dataList) {
    override fun onBindViewHolder(holder: AddMapViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (dataList.size > 0) {
            if (position != 0 && position != itemCount - 1) {
                // For example, position 1 binds dataList[0].
                val mcMapItem = dataList[position - 1]
                val mapTitle = mcMapItem.mapData.name
                holder.binding.apply {
                    this.mapTitle.text = mapTitle
                    checkboxChangeMap.setImageResource(
                            GameSpaceResUtil.getResourcesId(
                                    if (mcMapItem.selected) "ic_map_selected" else "ic_map_unselected"
                            )
                    )
                    downloadProgress.progress = if (mcMapItem.selected) 100 else 0
                }
                holder.itemView.setOnClickListener {
                    // Tapping the row that is already selected only records the click and changes
                    // nothing.
                    if (mcMapItem.selected) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    dataList.forEach { it.selected = false }
                    mcMapItem.selected = true
                    // A full refresh is needed because the row that lost its selection can be
                    // anywhere in the list.
                    notifyDataSetChanged()
                    // The callback receives the adapter position, not the dataList index.
                    onItemClick(mcMapItem, position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
