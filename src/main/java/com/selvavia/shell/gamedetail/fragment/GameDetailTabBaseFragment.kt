/*
 * Keeps the parent fragment's ViewPager2 as tall as the current tab's content. A global layout
 * listener on rootView is registered in onViewCreated and removed in onPause, and it measures the
 * content and resizes the pager only while the fragment is resumed. Once the listener has set a
 * new height, it removes itself. reflashPageHeight resizes the pager and attaches the listener
 * again.
 */
package com.selvavia.shell.gamedetail.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.gamedetail.GameDetailFragment

abstract class GameDetailTabBaseFragment(layoutId: Int) : BaseFragment(layoutId) {

    abstract val rootView: View

    // Resizes the parent pager to this tab's content height after each layout pass
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePagerHeightForChild(rootView)
    }

    /**
     * The work is posted so it runs after the current layout pass. When ignorePagerHeightCache is
     * false, the listener is detached as soon as a new height is set.
     */
    private fun updatePagerHeightForChild(view: View, ignorePagerHeightCache: Boolean = false) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            view.post {
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                // Measuring at the exact current width with an unspecified height makes
                // measuredHeight the full content height, so a 1200px list in a 600px page gives
                // 1200.
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(wMeasureSpec, hMeasureSpec)
                val gameDetailFragment = parentFragment as? GameDetailFragment
                gameDetailFragment?.let {
                    it.subViewPage2?.let { viewPager2 ->
                        if (viewPager2.layoutParams.height != view.measuredHeight) {
                            viewPager2.layoutParams.height = view.measuredHeight
                            if (!ignorePagerHeightCache) {
                                rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                            }
                            viewPager2.requestLayout()
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView.viewTreeObserver.apply {
            // Removing the listener before adding it keeps a single registration if the view is
            // created again.
            removeOnGlobalLayoutListener(listener)
            addOnGlobalLayoutListener(listener)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Resizes the pager without detaching the listener, then adds the listener again in case an
     * earlier resize removed it.
     */
    fun reflashPageHeight() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            rootView.apply {
                updatePagerHeightForChild(this, ignorePagerHeightCache = true)
                viewTreeObserver.apply {
                    removeOnGlobalLayoutListener(listener)
                    addOnGlobalLayoutListener(listener)
                }
            }
        }
    }

}
