package com.lg.common.widget.easyfloat.anim

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lg.common.widget.easyfloat.data.FloatConfig
import com.lg.common.widget.easyfloat.interfaces.OnAppFloatAnimator

/**
 * 进入/退出动画
 */
class AppFloatAnimatorManager(
    private val view: View,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val config: FloatConfig
) {

    /**
     * 进入的动画
     */
    fun enterAnim(): Animator? =
        config.appFloatAnimator?.enterAnim(view, params, windowManager, config.sidePattern)

    /**
     * 退出的动画
     */
    fun exitAnim(): Animator? =
        config.appFloatAnimator?.exitAnim(view, params, windowManager, config.sidePattern)

}
