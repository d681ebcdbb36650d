/*
 * Lets a nested list act as one exposure target. Its check walks the completely visible rows of
 * the list from getTrackRecyclerView and forwards the check to each row holder that tracks
 * exposure. The container records no exposure itself.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

interface TrackerExposureContainerInterface : TrackerExposureInterface {
    companion object {
        /**
         * Works only with a LinearLayoutManager; any other layout manager, or a null list, does
         * nothing.
         */
        fun checkForCompletelyVisibleItem(recyclerView: RecyclerView?, parentViewGroup: ViewGroup?) {
            val layoutManager = recyclerView?.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            linearLayoutManager?.let {
                val firstVisibleItemPosition: Int = it.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition: Int = it.findLastCompletelyVisibleItemPosition()

                (firstVisibleItemPosition..lastVisibleItemPosition).forEach { index ->
                    val holder = recyclerView?.findViewHolderForAdapterPosition(index)
                    // A row that is itself a container repeats the walk over its own inner list.
                    if (holder is TrackerExposureInterface) {
                        holder.checkExposureTrack(index, holder.itemView, parentViewGroup)
                    }
                }
            }
        }
    }

    /**
     * Defaults to null, which makes the check do nothing until an implementer overrides it.
     */
    fun getTrackRecyclerView(): RecyclerView? = null

    override fun checkExposureTrack(position: Int, childView: View?, parent: ViewGroup?) {
        checkForCompletelyVisibleItem(getTrackRecyclerView(), parent)
    }

    override fun doTrackExposure(position: Int) {

    }
}
