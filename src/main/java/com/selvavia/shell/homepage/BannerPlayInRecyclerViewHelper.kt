/*
 * Keeps a banner's autoplay in step with three things: its fragment's lifecycle, whether it is
 * attached to the window, and the scroll state of the RecyclerView that holds it. Three flags
 * record whether the fragment is resumed, whether the parent list is scrolling, and whether the
 * banner is attached. start() plays only while the fragment is resumed and the list is not
 * scrolling. Lifecycle pause, detach and any non-idle scroll state pause the banner, and lifecycle
 * destroy releases it.
 */
package com.selvavia.shell.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvavia.core.widget.banner.SdgBannerView

// 解决轮播图嵌入 RecyclerView 出现的问题:
// 自动播放问题
class BannerPlayInRecyclerViewHelper(private val banner: SdgBannerView, fragment: Fragment) :
    DefaultLifecycleObserver {

    init {
        fragment.lifecycle.addObserver(this)

        banner.getViewPager().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                start()
            }
        })
    }

    private var isActive = false
    private var isParentScrolling = false
    private var isAttachToWindow = false

    override fun onDestroy(owner: LifecycleOwner) {
        banner.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        isActive = false
        banner.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        isActive = true
        if (isAttachToWindow) {
            banner.play()
        }
    }

    /**
     * Pair this with onViewDetachedFromWindow on the same parent, because each call adds the
     * scroll listener again.
     */
    fun onViewAttachedToWindow(parent: RecyclerView?) {
        isAttachToWindow = true
        parent?.addOnScrollListener(onScrollListener)
    }

    fun onViewDetachedFromWindow(parent: RecyclerView?) {
        isAttachToWindow = false
        banner.pause()
        parent?.removeOnScrollListener(onScrollListener)
    }

    private val onScrollListener = object: RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            isParentScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                start()
            } else {
                banner.pause()
            }
        }
    }

    /**
     * Also runs on every page selection, so a page change restarts playback whenever both
     * conditions hold.
     */
    fun start() {
        if (isActive && !isParentScrolling) {
            banner.play()
        }
    }
}
