/*
 * Shows a queue of guide pages one at a time inside a single GuideView that is added to the
 * activity's decor view and sized to match its parent. Callers fill the queue with add, addData or
 * setData and then call show, which takes the first active page. Each click on the view moves to
 * the next active page, but only once the current page has been up for its delay. When the queue
 * runs out, the view is removed and the dismiss listener runs.
 */
package com.selvavia.shell.main.guide

import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import com.lg.common.runOnUiThread
import kotlin.collections.ArrayDeque

class GuideLayerManager(private val activity: ComponentActivity) {

    /**
     * Pages are always taken from the front, so they appear in insertion order.
     */
    private val _pages = ArrayDeque<GuidePage>()

    private var guideView: GuideView? = null

    private var _isShowing = false
    val isShowing: Boolean
        get() = _isShowing

    /**
     * Reset to false by every setPage call and set to true only by the delayed callback, so fast
     * taps cannot skip pages.
     */
    private var isCanDismiss = false

    fun add(item: GuidePage) {
        _pages.add(item)
    }

    fun addData(data: List<GuidePage>) {
        _pages.addAll(data)
    }

    /**
     * Only the queue is replaced; a page already on screen stays there.
     */
    fun setData(pages: List<GuidePage>) {
        _pages.clear()
        _pages.addAll(pages)
    }

    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    fun show() {
        val item = popActiveItem() ?: return
        if (_isShowing) return

        val root = this.activity.window.decorView as ViewGroup
        val guideView = GuideView(this.activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.also { this.guideView = it }
        root.addView(guideView)
        setPage(item)
        // A click while the gate is closed does nothing, and no page is consumed.
        this.guideView?.setOnClickListener {
            if (isCanDismiss) {
                next()
            }
            com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        _isShowing = true
    }

    /**
     * Moves to the next active page, or ends the guide when none are left.
     */
    private fun next() {
        val newItem = popActiveItem()
        if (newItem != null) {
            setPage(newItem)
        } else {
            dismiss()
        }
    }

    private fun setPage(guidePage: GuidePage) {
        // Clicks are ignored until the page has been shown for a short moment
        isCanDismiss = false
        this.guideView?.setPage(this.activity, guidePage)
        this.activity.runOnUiThread(500) {
            isCanDismiss = true
        }
    }

    /**
     * The guideView field keeps its reference after removal.
     */
    private fun dismiss() {
        val root = this.activity.window.decorView as ViewGroup
        guideView?.also {
            root.removeView(it)
        }
        _isShowing = false
        this.dismissListener?.invoke()
    }

    /**
     * Discards inactive pages from the front by recursion. For example, with the queue [A
     * inactive, B active, C], it returns B and leaves [C].
     */
    private fun popActiveItem(): GuidePage? {
        if (_pages.isEmpty()) {
            return null
        }
        val item = _pages.removeFirst()
        if (!item.isActive) {
            return popActiveItem()
        }
        return item
    }
}
