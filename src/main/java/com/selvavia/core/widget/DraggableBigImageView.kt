/*
 * Lets a single finger drag a large image vertically to dismiss it, layered on BigImageView's own
 * touch handling. dispatchTouchEvent watches every event and, when one pointer is down and the
 * view from getSSIV() reports no pan remaining at its top or bottom, turns moves into a fake drag
 * that shrinks and shifts this view and reports progress to the DragListener. On up or cancel the
 * drag state resets. The listener then gets onRelease if the view moved past 12% of its height, or
 * onRestore plus a 200 ms animation back to rest.
 */
package com.selvavia.core.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.piasy.biv.view.BigImageView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class DraggableBigImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BigImageView(context, attrs, defStyle) {
    private var mFakeDragOffset: Float = 0F
    private var mInitScale: Float? = null
    private var mListener: DragListener? = null
    private val mScaledTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private var mLastX = 0F
    private var mLastY = 0F
    private var mSingleTouch = true
    /**
     * Read once on first use and fixed after that; a height of 1000 px gives a dismiss edge of 120
     * px.
     */
    private val mDismissEdge: Double by lazy { height * 0.12 }

    private fun fakeDrag(offsetX: Float, offsetY: Float) {
        // Only start dragging once the move is mostly vertical and past the touch slop
        if (mFakeDragOffset == 0F &&
            abs(offsetY) / sqrt(3.0).toFloat() > abs(offsetX)
        ) {
            // The ratio test above only admits moves within 30 degrees of vertical. Starting the
            // offset at plus or minus the slop makes the translation begin near zero instead of
            // jumping by the slop.
            if (offsetY > mScaledTouchSlop) {
                mFakeDragOffset = mScaledTouchSlop.toFloat()
            } else if (offsetY < -mScaledTouchSlop) {
                mFakeDragOffset = -mScaledTouchSlop.toFloat()
            }
        }

        if (mFakeDragOffset != 0f) {
            val deltaY = offsetY - mFakeDragOffset
            // Once dragging, the parent may no longer steal the gesture, for example to page
            // sideways.
            parent?.requestDisallowInterceptTouchEvent(true)
            // Example: height 1000 and deltaY -300 give fraction 0.3 and scale 0.7; the scale
            // never drops below 0.6.
            val fraction = abs(max(-1F, min(1F, deltaY / height)))
            val scale = 1 - min(0.4F, fraction)
            scaleX = scale
            scaleY = scale
            translationY = deltaY
            translationX = offsetX / 2
            mListener?.onDrag(this@DraggableBigImageView, fraction)
        }
    }

    private fun up() {
        parent?.requestDisallowInterceptTouchEvent(false)
        mSingleTouch = true
        mFakeDragOffset = 0f
        mLastX = 0F
        mLastY = 0F
        if (abs(translationY) > mDismissEdge) {
            mListener?.onRelease(this@DraggableBigImageView, scaleX)
        } else {
            // Unlike onDrag's fraction, this one keeps its sign, so it is negative after an upward
            // drag.
            val fraction = min(1f, translationY / height)
            mListener?.onRestore(this@DraggableBigImageView, fraction)
            animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(200L).start()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Caches the image scale at the first touch; it is read again only while null or
                // zero.
                if (mInitScale == null || mInitScale == 0F) {
                    val ssiv = getSSIV()
                    mInitScale = ssiv?.scale
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mSingleTouch = false
                animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setDuration(200L).start()
            }
            MotionEvent.ACTION_MOVE -> {
                val rect = RectF()
                getSSIV()?.getPanRemaining(rect)
                if (mSingleTouch && mInitScale != 0F && (rect.top == 0F || rect.bottom == 0F)) {

                    // Zero means no anchor yet; up() clears both anchors, so each gesture measures
                    // from its first qualifying move.
                    if (mLastX == 0F) {
                        mLastX = event.rawX
                    }
                    if (mLastY == 0F) {
                        mLastY = event.rawY
                    }
                    fakeDrag(event.rawX - mLastX, event.rawY - mLastY)
                }
            }
            MotionEvent.ACTION_UP -> {
                up()
            }
            MotionEvent.ACTION_CANCEL -> {
                up()
            }
        }
        // Events always reach super, so zoom and pan keep working during a fake drag.
        return super.dispatchTouchEvent(event)
    }

    fun isDragging() = mFakeDragOffset != 0F

    fun setDragListener(listener: DragListener) {
        mListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running restore animation so it does not outlive the window.
        animate().cancel()
    }

    interface DragListener {
        fun onDrag(photoView: DraggableBigImageView, fraction: Float)
        fun onRestore(photoView: DraggableBigImageView, fraction: Float)
        fun onRelease(photoView: DraggableBigImageView, scale: Float)
    }
}
