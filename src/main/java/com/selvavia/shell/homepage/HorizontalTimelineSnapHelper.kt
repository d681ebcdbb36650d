/*
 * Snaps a horizontally scrolling RecyclerView. The snap target is the child whose center lies
 * nearest the start padding edge. The list then scrolls by that child's start offset, or by its
 * center offset for items after position 0. Layout managers that cannot scroll horizontally get no
 * snap view and a zero distance. findTargetSnapPosition keeps LinearSnapHelper's fling behaviour.
 */
package com.selvavia.shell.homepage

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalTimelineSnapHelper : LinearSnapHelper() {
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Reuses the cached helper unless it was built for a different layout manager.
     */
    private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {

        horizontalHelper?.let {
            if (it.layoutManager !== manager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
            }
        } ?: run {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
        }

        return horizontalHelper!!
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val result = IntArray(2)
        for (i in result.indices) {
            result[i] = 0
        }
        if (layoutManager.canScrollHorizontally()) {
            // Only the x distance is set; y stays 0.
            result[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        }
        return result
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager.canScrollHorizontally()) findStartView(
            layoutManager,
            getHorizontalHelper(layoutManager)
        ) else null
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // Position 0 scrolls by its left edge; later items scroll by their center. Example: an
        // item at position 3 starting at 40 px with width 100 px gives 40 + 50 = 90 px.
        val start = when (helper.layoutManager.getPosition(targetView)) {
            0 -> {
                helper.getDecoratedStart(targetView)
            }
            else -> {
                helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
            }
        }
        return start

    }

    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val center: Int = helper.startAfterPadding
        var absClosest = Int.MAX_VALUE
        // Keeps the child whose center is nearest startAfterPadding. With padding 0 and centers at
        // -30 and 70, the first wins (30 < 70). Ties keep the earlier child.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = (helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2)
            val absDistance = abs(childCenter - center)
            /** if child center is closer than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

}
