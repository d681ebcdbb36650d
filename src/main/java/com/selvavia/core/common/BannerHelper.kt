/*
 * Auto-advances a ViewPager2 banner every BANNER_PLAY_DURATION ms and wraps from the last page to
 * the first. Every page selection, manual or automatic, restarts the delay through the page-change
 * callback. Playback stops on lifecycle pause and on detach. On resume it restarts only when
 * autoplay is on and the view is attached.
 */
package com.selvavia.core.common

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class BannerHelper(
    private val viewPager2: ViewPager2,
    val bannerView: View
) : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())

    private var isAutoPlay = false

    private var isInWindow = true

    init {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selections by the user restart the countdown too, so the delay always runs from
                // the latest page change.
                nextToPage()
            }
        })
    }

    private val nextToPageRunnable = Runnable {
        var currentItem = viewPager2.currentItem
        val itemCount = viewPager2.adapter?.itemCount ?: 0
        // A missing adapter or an empty one leaves the pager as it is.
        if (itemCount == 0) {
            return@Runnable
        }
        currentItem += 1
        // Wraps around: with 3 items and current item 2, 3 % 3 gives 0.
        currentItem %= itemCount
        viewPager2.currentItem = currentItem
    }

    private fun nextToPage() {
        // Removing first keeps at most one advance pending.
        handler.removeCallbacks(nextToPageRunnable)
        handler.postDelayed(nextToPageRunnable, BANNER_PLAY_DURATION)
    }

    private fun stopPlay() {
        handler.removeCallbacks(nextToPageRunnable)
    }

    fun autoPlay() {
        isAutoPlay = true
        nextToPage()
    }

    fun onAttach() {
        isInWindow = true
        if (isAutoPlay) {
            nextToPage()
        }
    }

    fun onDetach() {
        isInWindow = false
        stopPlay()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopPlay()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both conditions are needed, so resuming while detached or before autoPlay does not start
        // the timer.
        if (isInWindow && isAutoPlay) {
            nextToPage()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes every pending callback so no advance runs after the owner is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        /**
         * 轮播切换时间
         */
        const val BANNER_PLAY_DURATION = 6000L
    }
}
