/*
 * Logs exposure events for fully visible items in a RecyclerView once scrolling has stayed idle
 * for 500 ms while the lifecycle owner is resumed. The scroll listener and onResume schedule the
 * check through prepareLog on a main-thread handler, and scroll movement, onPause or onDetach
 * cancels it. It must be registered as a lifecycle observer and given the list through onAttach.
 * getGames maps each adapter position to the game pairs passed to DataTrackHelper.
 */
package com.selvavia.shell.home.gamelist

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackHelper

class GameListTrackerHelper(private val source: String, private val getGames: (position: Int) -> List<Pair<Game, Int>>) : DefaultLifecycleObserver {

    companion object {
        private const val MIN_IDLE_DURATION = 500L
    }

    private var recyclerView: RecyclerView? = null
    private val handler = Handler(Looper.getMainLooper())
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                prepareLog()
            } else {
                cancelLog()
            }
        }
    }

    private var isActive = false
    /**
     * Does nothing while paused or without a LinearLayoutManager, and counts only completely
     * visible positions, so partly shown rows are not logged.
     */
    private val startLogRunnable = Runnable {
        if (!isActive) {
            return@Runnable
        }
        val llm = (recyclerView?.layoutManager as? LinearLayoutManager) ?: return@Runnable
        val firstVisiblePosition = llm.findFirstCompletelyVisibleItemPosition()
        val lastVisiblePosition = llm.findLastCompletelyVisibleItemPosition()
        // Both finders return NO_POSITION (-1) when nothing is fully visible, making -1..-1 a
        // single pass with getGames(-1), so getGames must handle -1.
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val list = getGames(i)
            list.forEach {
                DataTrackHelper.logExposureRankPageContent(it.first, it.second, source)
            }
        }
    }

    private fun cancelLog() {
        handler.removeCallbacks(startLogRunnable)
    }


    fun onAttach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(onScrollListener)
        this.recyclerView = recyclerView
    }

    /**
     * Only drops the reference; the scroll listener stays registered until onDetach removes it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        recyclerView = null
    }

    fun onDetach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(onScrollListener)
        cancelLog()
        this.recyclerView = null
    }

    override fun onPause(owner: LifecycleOwner) {
        isActive = false
        cancelLog()
    }

    override fun onResume(owner: LifecycleOwner) {
        isActive = true
        prepareLog()
    }

    /**
     * Removing before posting restarts the 500 ms wait, so repeated idle events or resumes log
     * once per quiet period instead of stacking.
     */
    fun prepareLog() {
        handler.removeCallbacks(startLogRunnable)
        handler.postDelayed(startLogRunnable, MIN_IDLE_DURATION)
    }
}
