/*
 * Builds and runs one float window from a FloatConfig: createFloat fills the layout params, wraps
 * the layout view in a touch-intercepting frame, adds it to the window manager and plays the enter
 * animation. Touches reach onTouch through that frame, which moves the window during a drag and
 * may snap it to a side edge on release. setVisible toggles the frame, and exitAnim or remove take
 * it down, with remove also dropping the tag from FloatManager. config.isShow is kept in step by
 * createFloat, setVisible and remove.
 */
package com.belrofen.sdk.widget.easyfloat.widget.appfloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.belrofen.sdk.widget.easyfloat.anim.AppFloatAnimatorManager
import com.belrofen.sdk.widget.easyfloat.data.FloatConfig
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import kotlin.math.abs

/**
 * One float window: its layout view inside frameLayout, added to windowManager with params. Made in
 * an Activity it is a window of that activity (no overlay permission needed), else an overlay.
 */
class AppFloatManager(val context: Context, var config: FloatConfig) {

    /**
     * The Activity's own window manager is what lets the TYPE_APPLICATION window chosen in
     * createFloat attach to that activity.
     */
    val windowManager: WindowManager =
        (if (context is Activity) context.windowManager else context.getSystemService(Context.WINDOW_SERVICE)) as WindowManager
    val params = WindowManager.LayoutParams()
    lateinit var frameLayout: FrameLayout

    /**
     * Distance a finger may move before a gesture counts as a drag, so taps still reach the
     * layout's children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    fun createFloat() {
        params.type = when {
            context is Activity -> WindowManager.LayoutParams.TYPE_APPLICATION
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else -> @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // Not touch modal lets touches outside the float reach the windows below, not focusable
        // keeps key focus with the game, and no limits lets the float sit partly off screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.width = if (config.widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = if (config.heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        val location = config.locationPair
        if (location != null) {
            params.gravity = android.view.Gravity.START or android.view.Gravity.TOP
            params.x = location.first
            params.y = location.second
        } else {
            params.gravity = config.gravity
            params.x = config.offsetPair.first
            params.y = config.offsetPair.second
        }
        frameLayout = ParentFrameLayout(context, this)
        frameLayout.tag = config.floatTag
        // Throwing here happens before addView; FloatManager.create catches it, frees the tag and
        // reports failure through createResult.
        val view = config.layoutView ?: throw IllegalStateException("float ${config.floatTag} has no layout")
        (view.parent as? ViewGroup)?.removeView(view)
        // The line before detaches the view from any earlier parent, since a view can have only
        // one parent and addView would throw otherwise.
        frameLayout.addView(view)
        frameLayout.visibility = config.initVisibility
        windowManager.addView(frameLayout, params)
        // A float created INVISIBLE or GONE is registered but counted as not shown until
        // setVisible(true).
        config.isShow = config.initVisibility == View.VISIBLE
        config.callbacks?.createdResult?.invoke(true, null, frameLayout)
        AppFloatAnimatorManager(frameLayout, params, windowManager, config).enterAnim()?.start()
    }

    fun setVisible(visible: Boolean) {
        // Does nothing if createFloat never got as far as making the frame.
        if (!this::frameLayout.isInitialized) return
        frameLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        config.isShow = visible
    }

    fun exitAnim() {
        // With no animator the window goes at once; otherwise remove runs when the animation ends,
        // so the tag stays registered until then.
        val animator = AppFloatAnimatorManager(frameLayout, params, windowManager, config).exitAnim()
        if (animator == null) {
            remove()
        } else {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = remove()
            })
            animator.start()
        }
    }

    fun remove() {
        config.isShow = false
        // The tag is freed before the dismiss callback runs, so that callback can create a new
        // float with the same tag.
        FloatManager.remove(config.floatTag)
        // The attached check lets remove run twice, or after addView failed, without
        // removeViewImmediate throwing.
        if (this::frameLayout.isInitialized && frameLayout.isAttachedToWindow) {
            windowManager.removeViewImmediate(frameLayout)
        }
        config.callbacks?.dismiss?.invoke()
    }

    /** Drags the float while dragEnable; returns whether this gesture is a drag. */
    internal fun onTouch(event: MotionEvent): Boolean {
        if (!config.dragEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because the view itself moves under the finger.
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // With a slop of 16 px, a 10 px move leaves dragging false and lastX unchanged, so
                // a later move reaching 20 px starts the drag and shifts the window by the whole
                // 20 px at once.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    params.x += dx.toInt()
                    params.y += dy.toInt()
                    lastX = event.rawX
                    lastY = event.rawY
                    windowManager.updateViewLayout(frameLayout, params)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                if (wasDragging) {
                    if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        // Snaps to whichever side the float's centre is nearer: on a 1080 px
                        // screen a 200 px wide float at x 300 has its centre at 400, under 540, so
                        // x becomes 0; at x 500 the centre is 600 and x becomes 880.
                        val screenWidth = Rect().also { windowManager.defaultDisplay.getRectSize(it) }.right
                        params.x = if (params.x + frameLayout.width / 2 < screenWidth / 2) 0 else screenWidth - frameLayout.width
                        windowManager.updateViewLayout(frameLayout, params)
                    }
                    config.callbacks?.dragEnd?.invoke(frameLayout)
                }
                // Intercepting the release of a drag keeps it from reaching the children as a
                // click.
                return wasDragging
            }
        }
        return dragging
    }

    private class ParentFrameLayout(context: Context, private val manager: AppFloatManager) : FrameLayout(context) {
        /**
         * Once onTouch reports a drag, the frame takes the gesture from its children and the rest
         * of it arrives in onTouchEvent.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = manager.onTouch(ev) || super.onInterceptTouchEvent(ev)

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Consuming every event while dragging is enabled keeps the gesture coming here even
            // when no child took the down event.
            if (manager.config.dragEnable) {
                manager.onTouch(event)
                return true
            }
            return super.onTouchEvent(event)
        }
    }
}
