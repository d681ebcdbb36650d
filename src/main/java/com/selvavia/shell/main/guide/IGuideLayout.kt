/*
 * Base for the view shown next to a guide highlight. A subclass inflates it and sets root.
 * initView fills the tips text, as deeplink markup or plain text, and then calls showKnow.
 * onLayout receives the highlight rect.
 */
package com.selvavia.shell.main.guide

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.shell.R

abstract class IGuideLayout {

    var root: View? = null

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

    open fun isHtml() = false

    open fun initView(data: GuideData) {
        root?.findViewById<TextView>(R.id.tv_tips)?.apply {
            if (isHtml()) {
                this.makeDeeplink(data.text)
            } else {
                text = data.text
            }
        }
        showKnow()
    }

    open fun onLayout(rectF: RectF) {}

    /**
     * 确定知道了相关View的初始化与显示
     */
    open fun showKnow() {

    }

    fun startScaleAnimation(view: View) {
        // Grows the view from nothing to full size over 500 ms around its pivot.
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(SCALE_ANIMATION_DURATION)
            .start()
    }

    companion object {
        const val SCALE_ANIMATION_DURATION = 500L
    }

}
