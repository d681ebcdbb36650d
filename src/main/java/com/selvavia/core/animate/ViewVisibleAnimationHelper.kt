/*
 * Fades a view in or out with an androidx Fade transition run on its parent, and can schedule the
 * opposite fade afterwards. visibleAnimation starts one leg. Its listener sets the view's tag to
 * true while a leg runs. When reverse is requested, it posts a delayed runnable that starts the
 * opposite leg with isDigui set. Pending runnables are kept in hashMap, keyed by view id, so
 * cancelVisibleAnimation can clear the tag, drop the runnable and end running transitions on the
 * parent.
 */
package com.selvavia.core.animate

import android.view.View
import android.view.ViewGroup

import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import java.util.HashMap

object ViewVisibleAnimationHelper {

    /**
     *  可见性动画
     *  @param duration 反向执行前的延时
     */
    fun visibleAnimation(
        view: View,
        visible: Boolean,
        duration: Long,
        reverse: Boolean = false,
        isDigui: Boolean = false
    ) {
        // 父布局如果不是 ViewGroup，动画执行不了
        val group = view.parent as? ViewGroup
        // 当前已显示 && 要显示 ==> 直接返回
        if (view.visibility == View.VISIBLE && visible) {
            return
        }
        // 当前未显示 && 要隐藏 ==> 直接返回
        if (view.visibility != View.VISIBLE && !visible) {
            return
        }
        // Without a ViewGroup parent nothing happens, and the visibility is not changed either.
        if (group != null) {
            // 创建过渡动画
            val transition = Fade()
            // 显示用 MODE_IN，隐藏用 MODE_OUT
            transition.mode = if (visible) Fade.MODE_IN else Fade.MODE_OUT
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionCancel(p0: Transition) {
                    view.tag = false
                }

                override fun onTransitionEnd(transition: Transition) {
                    if (reverse) {
                        // The second leg starts only while the tag is still true, and cancel paths
                        // set it to false. It passes reverse as false, so the sequence returns
                        // once. Example: visible = true, reverse = true, duration = 2000 fades in
                        // over 500 ms, waits 2000 ms, then fades out and ends GONE.
                        val runnable = Runnable {
                            if (view.tag == true) {
                                visibleAnimation(view, !visible, duration, isDigui = true)
                            }
                        }
                        // A later runnable for the same view id replaces this entry in the map.
                        hashMap[view.id] = runnable
                        view.postDelayed(runnable
                            , duration)
                        return
                    }
                    // A hiding reverse leg ends with GONE instead of INVISIBLE. It also clears the flag
                    // and the stored runnable.
                    if (isDigui) {
                        if (!visible) {
                            view.post {
                                view.visibility = View.GONE
                            }
                        }
                        view.tag = false
                        val runnable = hashMap.remove(view.id)
                        runnable?.run {
                            view.removeCallbacks(this)
                        }
                    }
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                    view.tag = true
                }

            })
            // 数据越大 动画越慢
            transition.duration = 500
            // 添加过渡动画作用的View
            transition.addTarget(view)
            // 创建延时任务的过渡
            TransitionManager.beginDelayedTransition(group, transition)
            // 更改可见性，由过渡动画执行
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * Holds at most one pending reverse runnable per view id. Entries are removed when a reverse
     * leg ends or when cancelVisibleAnimation runs.
     */
    val hashMap = HashMap<Int, Runnable>()
    /**
     * The tag is cleared first, so a reverse runnable that still fires does nothing.
     * endTransitions then jumps any running transition on the parent to its end state.
     */
    fun cancelVisibleAnimation(view: View) {
        val group = view.parent as? ViewGroup
        view.tag = false
        val runnable = hashMap.remove(view.id)
        runnable?.run {
            view.removeCallbacks(this)
        }
        group?.run {
            TransitionManager.endTransitions(this)
        }
    }

}
