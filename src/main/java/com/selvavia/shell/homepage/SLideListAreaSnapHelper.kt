/*
 * Snaps a horizontally scrolling list so that the chosen item's left edge, decoration included,
 * lands on the list's coordinate zero. This replaces PagerSnapHelper's centring. The parent still
 * picks the target item from the fling velocity, and only the scroll distance is computed here,
 * through a cached horizontal OrientationHelper.
 */
package com.selvavia.shell.homepage

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滑动时，将目标 View 的起始边对齐到列表起始位置
 * */
class SLideListAreaSnapHelper : PagerSnapHelper() {
    private var horizontalHelper: OrientationHelper? = null

    private fun distanceToStart(targetView: View, horizontalHelper: OrientationHelper): Int {
        return horizontalHelper.getDecoratedStart(targetView)
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // A new helper is built when none is cached or when the cached one belongs to a different
        // layout manager.
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        return horizontalHelper!!
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out =
            IntArray(2) { 0 }

        if (layoutManager.canScrollHorizontally()) {
            // Example: a target whose decorated left edge sits at 120px gives [120, 0], so the
            // list scrolls 120px and that edge reaches 0; the vertical distance stays 0.
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        }

        return out
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    }
}
