/*
 * Reports item exposure for a RecyclerView hosted in a fragment, running only after the list has
 * stayed still for a moment. The helper registers as a lifecycle observer when it is constructed.
 * onAttach must be called with the list before anything is scheduled, because prepareLog returns
 * early while no list is set. Resume and each idle scroll state post startLogRunnable on the main
 * thread, while pause, detach and any non-idle scroll state cancel it. When it runs, the runnable
 * asks each visible TrackerExposureInterface holder to check its own exposure.
 */
package com.selvavia.shell.datatrack

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.widget.stack.layoutmanager.StackLayoutManagerV2
import com.selvavia.shell.homepage.viewholder.TrackerExposureInterface

class ListTrackerHelper(fragment: Fragment) :
    DefaultLifecycleObserver {

    companion object {
        private const val MIN_IDLE_DURATION = 500L
    }


    private var isActive = false

    private val handler = Handler(Looper.getMainLooper())

    init {
        fragment.lifecycle.addObserver(this)
    }

    private var recyclerView: RecyclerView? = null
    private var parent: ViewGroup? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A zero vertical delta, such as the one RecyclerView reports after a layout pass,
            // also schedules a check, but only when no parent container has been set.
            if (parent == null && dy == 0) {
                prepareLog()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                prepareLog()
            } else {
                cancelLog()
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        isActive = true
        prepareLog()
    }

    override fun onPause(owner: LifecycleOwner) {
        isActive = false
        cancelLog()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        recyclerView = null
    }

    fun onAttach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(onScrollListener)
        this.recyclerView = recyclerView
    }

    fun onDetach(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(onScrollListener)
        this.recyclerView = null
        cancelLog()
    }

    fun onAttachToParent(parent: ViewGroup?) {
        this.parent = parent
    }

    fun onDetachFromParent(parent: ViewGroup?) {
        this.parent = null
    }

    fun prepareLog() {
        recyclerView ?: return
        // Removing the pending run first makes repeated triggers restart the delay. For example,
        // going idle at 0 ms and again at 300 ms gives a single run at 800 ms.
        handler.removeCallbacks(startLogRunnable)
        handler.postDelayed(startLogRunnable, MIN_IDLE_DURATION)
    }

    private fun cancelLog() {
        handler.removeCallbacks(startLogRunnable)
    }

    private val startLogRunnable = Runnable {
        // Scroll callbacks can still schedule a run while the fragment is paused, so the active
        // flag is checked again when the run fires.
        if (!isActive) {
            return@Runnable
        }
        (recyclerView?.layoutManager as? LinearLayoutManager)?.apply {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            // Checks every position from the first to the last visible one, inclusive. Positions
            // with no view holder, or whose holder does not implement the interface, are skipped.
            for (position in first..last) {
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                if (viewHolder is TrackerExposureInterface) {
                    // Exposure is measured against the attached parent when one was set, and
                    // otherwise against the list itself.
                    viewHolder.checkExposureTrack(
                        position = position,
                        childView = viewHolder.itemView,
                        parent = parent ?: recyclerView
                    )
                }
            }
        }

        (recyclerView?.layoutManager as? StackLayoutManagerV2)?.apply {
            (recyclerView?.findViewHolderForAdapterPosition(this.selectedPosition) as? TrackerExposureInterface)?.let { vh ->
                vh.checkExposureTrack(
                    position = this.selectedPosition,
                    childView = (vh as RecyclerView.ViewHolder).itemView,
                    parent = this@ListTrackerHelper.parent
                )
            }
        }
    }

}
