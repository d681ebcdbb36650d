/*
 * Describes one guide step: its content data, the highlight rectangle in window coordinates, the
 * layout that builds and positions its view, and the plot that draws the highlight. Drawing and
 * layout calls only forward highLightRect to plot and layout. As a lifecycle observer, the page
 * marks itself inactive when its lifecycle is destroyed, and GuideLayerManager then skips it.
 */
package com.selvavia.shell.main.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Data class equality uses only the constructor properties and ignores the active flag.
 */
data class GuidePage(
    val data: GuideData,
    var highLightRect: RectF,
    private val layout: IGuideLayout,
    val gravity: Int = Gravity.BOTTOM,
    val plot: IHighLightPlot = DefaultHighLightPlot(),
) : DefaultLifecycleObserver {

    /**
     * Starts true and is cleared only in onDestroy, so it never becomes true again.
     */
    private var _isActive = true
    val isActive: Boolean
        get() = _isActive

    /**
     * initView runs only after createView has returned the view.
     */
    fun onCreate(inflater: LayoutInflater, container: ViewGroup): View {
        return layout.createView(inflater, container).also {
            layout.initView(this.data)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        _isActive = false
    }

    fun onDraw(canvas: Canvas, paint: Paint) {
        plot.onDraw(canvas, paint, this.highLightRect)
    }

    fun onDrawDecoration(context: Context, canvas: Canvas, paint: Paint) {
        plot.onDrawDecoration(context, canvas, paint, this.highLightRect)
    }

    fun onLayout() {
        layout.onLayout(highLightRect)
    }

    @Retention(AnnotationRetention.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    annotation class LibraryRestricted

    companion object {

        /**
         * Builds the anchor's bounds from its window position and size. For example, a 200×50 view
         * at (40, 100) gives left 40, top 100, right 240, bottom 150.
         */
        fun getLocationInWindow(anchor: View): RectF {
            return RectF().apply {
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                left = location[0].toFloat()
                top = location[1].toFloat()
                right = left + anchor.width
                bottom = top + anchor.height
            }
        }

        /**
         * For example, toPageId("home", "tab") gives "guide_page_home_tab", and no keys gives
         * "guide_page".
         */
        fun toPageId(vararg keys: String): String {
            var result = "guide_page"
            for (key in keys) {
                result += "_$key"
            }
            return result
        }
    }
}
