/*
 * Binds a floating view, its window parameters and its window manager to the animator held in
 * FloatConfig, so callers can ask for enter and exit animators without passing these each time.
 */
package com.belrofen.sdk.widget.easyfloat.anim

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.belrofen.sdk.widget.easyfloat.data.FloatConfig
import com.belrofen.sdk.widget.easyfloat.interfaces.OnAppFloatAnimator

/**
 * Description: AppFloatAnimatorManager(AppFloat动画管理类)
 */
internal class AppFloatAnimatorManager(
    private val view: View,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val config: FloatConfig
) {

    /**
     * 进入动画
     */
    fun enterAnim(): Animator? {
        // Returns null when the config has no appFloatAnimator, so callers must handle the case of
        // no animation. The config's sidePattern is passed through unchanged.
        return config.appFloatAnimator?.enterAnim(
            view,
            params,
            windowManager,
            config.sidePattern
        )
    }

    /**
     * 退出动画
     */
    fun exitAnim(): Animator? {
        return config.appFloatAnimator?.exitAnim(
            view,
            params,
            windowManager,
            config.sidePattern
        )
    }

}
