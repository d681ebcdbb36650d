/*
 * The builder fills one FloatConfig, and show hands it to an ActivityFloatManager for the
 * context's activity, which adds the float view to the activity's content frame. The companion
 * makes a fresh manager on each call and keeps no state, because floats are found again by tag in
 * the view tree. There, a null tag stands for the activity's class name.
 */
package com.lg.common.widget.easyfloat

import android.app.Activity
import android.content.Context
import android.view.View
import com.lg.common.widget.easyfloat.data.FloatConfig
import com.lg.common.widget.easyfloat.enums.ShowPattern
import com.lg.common.widget.easyfloat.enums.SidePattern
import com.lg.common.widget.easyfloat.interfaces.OnAppFloatAnimator
import com.lg.common.widget.easyfloat.widget.activityfloat.ActivityFloatManager

/**
 * Floating views: EasyFloat.with(context) builds one, the companion finds, tests and removes
 * them by tag. Floats are shown on the activity that builds them.
 */
class EasyFloat {

    companion object {

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(activity: Activity, tag: String? = null) = ActivityFloatManager(activity).dismiss(tag)

        /**
         * Returns null when no float has that tag; otherwise returns whether that float is
         * visible.
         */
        @JvmStatic
        @JvmOverloads
        fun isShow(activity: Activity, tag: String? = null): Boolean? = ActivityFloatManager(activity).isShow(tag)

        @JvmStatic
        @JvmOverloads
        fun getFloatView(activity: Activity, tag: String? = null): View? =
            ActivityFloatManager(activity).getFloatView(tag)
    }

    class Builder(private val context: Context) {

        private val config = FloatConfig()

        fun setLayout(layoutId: Int): Builder = apply { config.layoutId = layoutId }

        /**
         * When both a view and a layout id are set, the view is used.
         */
        fun setLayout(view: View): Builder = apply { config.layoutView = view }

        fun setTag(floatTag: String?): Builder = apply { config.floatTag = floatTag }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { config.dragEnable = dragEnable }

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { config.sidePattern = sidePattern }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { config.showPattern = showPattern }

        fun setAnimator(animator: OnAppFloatAnimator?): Builder = apply { config.appFloatAnimator = animator }

        /**
         * Offsets become margins. For example, setGravity(END or BOTTOM, -20, -30) places the view
         * 20 px from the right and 30 px from the bottom, while positive offsets push it from the
         * left and top.
         */
        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            config.gravity = gravity
            config.offsetPair = Pair(offsetX, offsetY)
        }

        /** A float needs an activity to show on; any other context shows nothing. */
        fun show() {
            val activity = context as? Activity ?: return
            if (config.layoutId == null && config.layoutView == null) return
            // Any float with the same tag, whether visible or hidden, stops a second one from
            // being added.
            if (EasyFloat.isShow(activity, config.floatTag) != null) return
            ActivityFloatManager(activity).createFloat(config)
        }
    }
}
