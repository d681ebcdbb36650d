/*
 * Slides a floating window horizontally between its current x and a point just past the nearer
 * screen edge, updating the window layout on every animation frame.
 */
package com.belrofen.sdk.widget.easyfloat.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.interfaces.OnAppFloatAnimator

/**
 * Description: AppFloatDefaultAnimator(AppFloat默认动画)
 */
open class AppFloatDefaultAnimator : OnAppFloatAnimator {

    private fun initValue(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager
    ): Int {
        // Takes the screen width from the display's rect size, whose right edge equals the width
        // because the rect starts at 0.
        val screenWidth = Rect().run {
            windowManager.defaultDisplay.getRectSize(this)
            right
        }
        // Example: with screen 1080, view.right 200 and x 100, 100 < 780, so the result is -200,
        // fully off the left edge. Otherwise the result is 1080, off the right edge.
        return if (params.x < (screenWidth - view.right - params.x)) {
            -view.right
        } else {
            screenWidth
        }
    }

    override fun enterAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        return ValueAnimator.ofInt(initValue(view, params, windowManager), params.x).apply {
            // With zero duration, enter jumps straight to the original params.x. Exit keeps the
            // default duration and slides out.
            duration = 0
            addUpdateListener {
                params.x = it.animatedValue as Int
                windowManager.updateViewLayout(view, params)
            }
        }
    }

    override fun exitAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        return ValueAnimator.ofInt(params.x, initValue(view, params, windowManager)).apply {
            addUpdateListener {
                params.x = it.animatedValue as Int
                windowManager.updateViewLayout(view, params)
            }
        }
    }
}
