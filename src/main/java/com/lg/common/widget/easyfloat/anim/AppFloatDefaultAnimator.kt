/*
 * Slides a floating window horizontally between its current x and a point just off the nearer
 * screen edge. It does this by writing params.x and calling updateViewLayout on every animation
 * frame. initValue picks that edge point; enterAnim runs from it to the current x, and exitAnim
 * runs from the current x to it.
 */
package com.lg.common.widget.easyfloat.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.lg.common.widget.easyfloat.enums.SidePattern
import com.lg.common.widget.easyfloat.interfaces.OnAppFloatAnimator

open class AppFloatDefaultAnimator : OnAppFloatAnimator {

    private fun initValue(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager): Int {
        //x轴偏移位置
        var startX = 0
        val dm = Rect()
        windowManager.defaultDisplay.getRectSize(dm)
        val screenWidth = dm.right
        //比较左右两侧的距离，决定从哪一侧进出
        if (params.x < screenWidth - (view.right + params.x)) {
            //靠左
            startX = -view.right
        } else {
            //靠右
            startX = screenWidth
        }
        return startX
    }

    /**
     * 进入动画，从屏幕边缘到靠边位置
     * @param view View
     * @param params LayoutParams
     * @param windowManager WindowManager
     * @param sidePattern SidePattern
     * @return Animator?
     */
    override fun enterAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        return ValueAnimator.ofInt(initValue(view, params, windowManager), params.x).apply {
            // A zero duration makes the entry jump straight to the end value, which is the x read
            // when this animator was built.
            duration = 0
            addUpdateListener {
                params.x = it.animatedValue as Int
                windowManager.updateViewLayout(view, params)
            }
        }
    }

    /**
     * 退出动画，从当前位置移到屏幕边缘外
     */
    override fun exitAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        // No duration is set here, so ValueAnimator's default of 300 ms applies.
        return ValueAnimator.ofInt(params.x, initValue(view, params, windowManager)).apply {
            addUpdateListener {
                params.x = it.animatedValue as Int
                windowManager.updateViewLayout(view, params)
            }
        }
    }

}
