package com.lg.common.widget.easyfloat.interfaces

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lg.common.widget.easyfloat.enums.SidePattern

/** The enter and exit animations of a system-window float; null means none. */
interface OnAppFloatAnimator {

    fun enterAnim(
        view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern
    ): Animator?

    fun exitAnim(
        view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern
    ): Animator?
}
