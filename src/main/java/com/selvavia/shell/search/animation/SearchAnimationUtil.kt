/*
 * Runs an endless attention loop on a view. The view holds still for five seconds and then fades
 * to 0.2 alpha over 300 ms. The caller's callback then runs, and the view scales from 40% to full
 * size around its centre over 500 ms, after which the fade is queued again. Each animation's end
 * listener starts the other one, and the loop has no exit of its own.
 */
package com.selvavia.shell.search.animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object SearchAnimationUtil {

    /**
     * 默认搜索框动画
     */
    fun startSearchEditTextAnimation(view: View, onAnimationRepeat: () -> Unit) {
        // 淡出后回调并放大显示，放大结束后再次淡出，循环往复
        val scaleAnimation = ScaleAnimation(
            0.4f, 1.0f,
            0.4f, 1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply { duration = 500 }
        // The 5000 ms start offset is the pause before each fade, including the first one started
        // below.
        val alphaAnimation = AlphaAnimation(1.0f, 0.2f).apply {
            duration = 300
            startOffset = 5000
        }
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                try {
                    view.animation = alphaAnimation
                    alphaAnimation.start()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                try {
                    // The callback runs while the view is faded and before it grows back, once per
                    // cycle.
                    onAnimationRepeat()
                    view.animation = scaleAnimation
                    scaleAnimation.start()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // The cycle opens with the delayed fade, not the scale-up.
        view.startAnimation(alphaAnimation)
    }

}
