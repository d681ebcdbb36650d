/*
 * Forwards the adapter's attach and detach callbacks to a ListTrackerHelper, so tracking is bound
 * to the RecyclerView the adapter joins and released when it leaves.
 */
package com.selvavia.shell.homepage

import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.recycleview.DefaultAdapterLifecycle
import com.selvavia.shell.datatrack.ListTrackerHelper

class TrackHelperAdapterLifecycle<VH: RecyclerView.ViewHolder>(
    private val trackHelper: ListTrackerHelper
) : DefaultAdapterLifecycle<VH>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        trackHelper.onAttach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        trackHelper.onDetach(recyclerView)
    }
}
