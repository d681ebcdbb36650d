/*
 * Shows a full-screen beginner guide over a game activity as an app-wide floating window, with a
 * looping pulse animation on its icon. checkLeadingWindow builds the view through getViewBinding
 * and shows it only while the leading_show preference is true. dismissIfShow stores false in that
 * preference and closes the float, so once dismissed the guide is not shown again. Both methods
 * find the window by the same tag, the activity key plus _leading. The animation starts when
 * EasyFloat reports the window created and is cancelled when the window is dismissed.
 */
package com.selvavia.gamespace.window

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutLeadingWindowBinding
import com.lg.common.utils.SPUtils
import com.lg.common.utils.DensityHelper
import com.lody.virtual.client.e.h_2
import com.selvavia.gamespace.config.getKey
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern

class LeadingWindow {
    companion object {
        private val TAG = LeadingWindow::class.java.simpleName

        private var showed = false

        private var showing = false

        private const val MIN_ALPHA = 0.0f
        private const val MAX_ALPHA = 1.0f
        private const val MIN_SCALE = 1.0f
        private const val MAX_SCALE = 1.4f

        private const val STEP_1 = 1 // 缩放动画
        private const val STEP_2 = 2// 透明度动画
        private const val STEP_3 = 3// 复原动画
        private const val STEP_DURATION = 1000L // 定义每步的持续时间
        private const val RESET_DURATION = 5L // 复原时的持续时间

        /**
         * Inflates the guide layout and wires the icon's animator; y is an extra vertical offset
         * added to the status bar height.
         */
        private fun getViewBinding(
            activity: Activity,
            y: Int
        ): LayoutLeadingWindowBinding {
            val viewBinding = LayoutLeadingWindowBinding.inflate(
                LayoutInflater.from(h_2.h().r()),
                null,
                false
            )

            // Example: y = 20 and a 60 px status bar push the second tip down 80 px below its
            // layout margin.
            val statusBarHeight = y + DensityHelper.getStatusBarHeight(activity.resources)
            (viewBinding.tvTip2.layoutParams as ConstraintLayout.LayoutParams).topMargin += statusBarHeight

            val animate = viewBinding.ivLeading.animate()
            // A zero duration makes the first start() end at once, which enters STEP_1 without a
            // visible change.
            animate.duration = 0
            animate.setListener(object : android.animation.Animator.AnimatorListener {
                // The step counter lives in the listener, so it persists across cycles; each
                // onAnimationEnd queues the next step, and the chain keeps looping until the
                // animation is cancelled.
                var animationStep = STEP_1

                override fun onAnimationStart(animator: android.animation.Animator) {}

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    when (animationStep) {
                        STEP_1 -> {
                            animate.duration = STEP_DURATION
                            animate.scaleY(MAX_SCALE)
                            animate.scaleX(MAX_SCALE)
                            animationStep++
                        }

                        STEP_2 -> {
                            animate.duration = STEP_DURATION
                            animate.alpha(MIN_ALPHA)
                            animationStep++
                        }

                        // Restores full opacity and normal size in 5 ms, then wraps to STEP_1, so
                        // the scale-then-fade cycle repeats about every two seconds.
                        STEP_3 -> {
                            animate.duration = RESET_DURATION
                            animate.alpha(MAX_ALPHA)
                            animate.scaleX(MIN_SCALE)
                            animate.scaleY(MIN_SCALE)
                            animationStep = STEP_1
                        }
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}

                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

            return viewBinding
        }

        fun checkLeadingWindow(activity: Activity, y: Int) {
            // The preference defaults to true, so the guide appears until dismissIfShow stores
            // false.
            if (SPUtils.getBoolean("leading_show", true)) {
                LogUtils.logGameSpaceBeginners()
                val viewBinding = getViewBinding(activity, y)
                EasyFloat.with(activity)
                    .setTag(activity.getKey() + "_leading")
                    .setMatchParent(true, true)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setDragEnable(false)
                    .setAnimator(null)// 关闭动画
                    .setLayout(viewBinding.root)
                    .setGravity(Gravity.START or Gravity.TOP, 0, 0)
                    .registerCallback {
                        createResult { b: Boolean, s: String?, _: View? ->
                            "dialog create $b : $s".logGameSpace(TAG)
                            // 开始 run 表情动画
                            viewBinding.ivLeading.animate().start()
                            showing = true
                        }
                        dismiss { // 结束 run 表情动画
                            "".logGameSpace(TAG)
                            viewBinding.ivLeading.animate().cancel()
                            showing = false
                        }
                    }.show()
            }
        }

        fun dismissIfShow(activity: Activity) {
            // The preference is cleared before the check, so the guide stays hidden on later calls
            // even when no float is showing now.
            SPUtils.setBoolean("leading_show", false)
            val tag = activity.getKey() + "_leading"
            if (EasyFloat.appFloatIsShow(tag)) {
                EasyFloat.dismissAppFloat(tag, true)
            }
        }

    }
}
