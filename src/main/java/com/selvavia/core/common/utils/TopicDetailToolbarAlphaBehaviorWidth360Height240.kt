/*
 * Keeps the parent's fading and arrow logic but moves the arrow threshold; this override leaves
 * videoHeightTargetDistance unassigned.
 */
package com.selvavia.core.common.utils

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * 按360：240的宽高比例计算toolbar变白的临界距离
 */
class TopicDetailToolbarAlphaBehaviorWidth360Height240(override val context: Context, override var attrs: AttributeSet?) :
    ToolbarAlphaBehaviorWidth2Height3(context, attrs) {

    override fun calculateTargetDistance(
        coordinatorLayout: CoordinatorLayout,
        toolbarHeight: Int,
        fullDistance: Int
    ): Float {
        // Width 1080 gives 720; with toolbar 150 and range 3000, (720 - 150) / 3000 = 0.19.
        return (coordinatorLayout.measuredWidth * 240 / 360 - toolbarHeight) / fullDistance.toFloat()
    }

}
