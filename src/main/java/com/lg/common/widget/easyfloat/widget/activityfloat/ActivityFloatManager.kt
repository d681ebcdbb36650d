package com.lg.common.widget.easyfloat.widget.activityfloat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lg.common.widget.easyfloat.data.FloatConfig

/**
 * Floats of one activity: each is a view added to the activity's content frame, found again by
 * its tag.
 */
class ActivityFloatManager(private val activity: Activity) {

    private val parentFrame: FrameLayout = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!

    fun createFloat(config: FloatConfig) {
        val view = config.layoutView
            ?: LayoutInflater.from(activity).inflate(config.layoutId ?: return, parentFrame, false)
        view.tag = config.floatTag ?: activity.componentName.className
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, config.gravity
        )
        // Offsets are set as margins from the gravity's edges; a negative offset moves the view
        // inwards from an END/BOTTOM edge.
        val (x, y) = config.offsetPair
        params.setMargins(maxOf(x, 0), maxOf(y, 0), maxOf(-x, 0), maxOf(-y, 0))
        view.layoutParams = params
        parentFrame.addView(view)
    }

    fun getFloatView(tag: String?): View? = parentFrame.findViewWithTag(tag ?: activity.componentName.className)

    fun dismiss(tag: String?) {
        getFloatView(tag)?.let { parentFrame.removeView(it) }
    }

    fun isShow(tag: String?): Boolean? = getFloatView(tag)?.let { it.visibility == View.VISIBLE }
}
