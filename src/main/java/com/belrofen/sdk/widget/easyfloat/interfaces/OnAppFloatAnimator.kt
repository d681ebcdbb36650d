/*
 * Supplies optional enter and exit Animators for a float window from its view, layout params,
 * window manager and side pattern; both default to null, which AppFloatManager treats as no
 * animation.
 */
package com.belrofen.sdk.widget.easyfloat.interfaces

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern

/**
 * Enter and exit animations of a float window; null means none.
 */
interface OnAppFloatAnimator {
    fun enterAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? = null

    fun exitAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? = null
}
