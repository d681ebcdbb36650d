package com.selvavia.core.common.utils

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Declares one hook that turns the coordinator layout, toolbar height and full distance into a
 * float target distance.
 */
interface IToolBarAlphaBehavior {
    fun calculateTargetDistance(coordinatorLayout: CoordinatorLayout, toolbarHeight: Int, fullDistance: Int): Float
}
