/*
 * Adds a swipe-to-dismiss gesture to BigImageView. When the inner SubsamplingScaleImageView has no
 * pan left at its top or bottom, a single-finger move that is mostly vertical and past the touch
 * slop translates and shrinks the whole view, and reports progress to a DragListener.
 * dispatchTouchEvent sees each event before super does and feeds raw-coordinate offsets to
 * fakeDrag. On UP or CANCEL, up() chooses between onRelease, when the view moved farther than 12%
 * of its height, and onRestore with an animated return. A second finger turns drag tracking off
 * until the next up.
 */
package com.garbezo.share.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

public class DraggableBigImageView extends BigImageView {
    /**
     * Scale of the inner image view, read on the first ACTION_DOWN where that view exists; while
     * it stays 0, no drag can start.
     */
    private float mInitScale = 0;
    /**
     * Vertical distance past which a release dismisses, set to 12% of the height on the first
     * release: a 1000px view gets 120px.
     */
    private float mDismissEdge = 0f;
    private boolean mSingleTouch = true;
    /**
     * 0 means not dragging. Otherwise it holds the plus or minus touch slop the drag started with,
     * subtracted from later moves so the view starts moving from where the slop was crossed
     * instead of jumping by it.
     */
    private float mFakeDragOffset = 0f;
    /**
     * Raw screen position where the current gesture was first seen; 0 means not yet recorded.
     */
    private float mLastX = 0;
    private float mLastY = 0;
    private int mScaledTouchSlop;

    public interface DragListener {
        void onDrag(DraggableBigImageView draggableBigImageView, float v);

        void onRestore(DraggableBigImageView draggableBigImageView, float v);

        void onRelease(DraggableBigImageView draggableBigImageView, float v);
    }

    private DragListener mListener = null;

    public DraggableBigImageView(Context context) {
        super(context);
        init();
    }

    public DraggableBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableBigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final Context context = getContext();
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    private void fakeDrag(float x, float y) {
        // A drag starts only while none is active, with the move within 30 degrees of vertical
        // (|y| / √3 > |x|) and beyond the slop. For example, x 10 and y 30 pass, since 30 / 1.73 ≈
        // 17.3 > 10; the sign of y picks the offset direction.
        if (mFakeDragOffset == 0 && Math.abs(y) / Math.sqrt(3) > Math.abs(x)) {
            if (y > mScaledTouchSlop) {
                mFakeDragOffset = mScaledTouchSlop;
            } else if (y < -mScaledTouchSlop) {
                mFakeDragOffset = -mScaledTouchSlop;
            }
        }
        if (mFakeDragOffset != 0) {
            y -= mFakeDragOffset;
            if (getParent() != null) {
                // Keeps the parent from intercepting the rest of the gesture while the view is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Fraction is the share of the height moved, as a magnitude up to 1, and the scale
            // shrinks with it down to 0.6. With a height of 1000 and y 250, fraction is 0.25 and
            // scale is 0.75.
            float fraction = Math.max(-1f, Math.min(1, y / getHeight()));
            fraction = Math.abs(fraction);
            float scale = 1 - Math.min(0.4f, fraction);
            setScaleX(scale);
            setScaleY(scale);
            setTranslationY(y);
            // The view follows the vertical offset fully and horizontal movement at half rate.
            setTranslationX(x / 2);


            if (mListener != null) {
                mListener.onDrag(this, fraction);
            }
        }
    }

    public boolean isDragging() {
        return mFakeDragOffset != 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animate().cancel();
    }

    /**
     * Ends a gesture: resets the drag state and lets the parent intercept again. It then reports
     * onRelease with the current scale when the view moved beyond mDismissEdge, or otherwise
     * onRestore with the signed translation share, and animates back over 200 ms.
     */
    private void up() {
        if (mDismissEdge == 0) {
            mDismissEdge = getHeight() * 0.12f;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        setSingleTouch(true);
        mFakeDragOffset = 0;
        mLastX = 0;
        mLastY = 0;
        if (Math.abs(getTranslationY()) > mDismissEdge) {
            if (mListener != null) {
                mListener.onRelease(this, getScaleX());
            }
        } else {
            float fraction = Math.min(1, getTranslationY() / getHeight());
            if (mListener != null) {
                mListener.onRestore(this, fraction);
            }
            animate()
                    .translationX(0)
                    .translationY(0)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(200)
                    .start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A second finger ends any drag and animates back. CANCEL and UP reach up(), which
            // resets drag state and reports release or restore.
            case MotionEvent.ACTION_POINTER_DOWN:
                setSingleTouch(false);
                animate()
                        .translationX(0)
                        .translationY(0)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(200)
                        .start();
                break;
            case MotionEvent.ACTION_DOWN:
                // The scale is captured once; later downs keep the first value.
                if (mInitScale == 0) {
                    if (getSSIV() != null) {
                        mInitScale = getSSIV().getScale();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                up();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Other actions, such as a pointer going up, skip the drag check and go straight to
            // super.
            default:
                return super.dispatchTouchEvent(ev);
        }


        // Without an inner image view the rect stays all zero, so the edge test below passes.
        RectF remaining = new RectF();
        SubsamplingScaleImageView ssView = getSSIV();
        if (ssView != null) {
            ssView.getPanRemaining(remaining);
        }

        // Drag tracking runs only while the image has no pan left at its top or bottom, so
        // vertical panning inside a zoomed image takes priority.
        if (mSingleTouch && mInitScale != 0 && (remaining.top == 0 || remaining.bottom == 0)) {
            if (mLastX == 0) {
                mLastX = ev.getRawX();
            }
            if (mLastY == 0) {
                mLastY = ev.getRawY();
            }
            // Offsets are measured in raw screen coordinates from the first recorded point; these
            // stay stable while the view itself moves and scales.
            float x = ev.getRawX() - mLastX;
            float y = ev.getRawY() - mLastY;
            fakeDrag(x, y);
        }


        // Every action handled above still reaches super, so the image keeps receiving touches
        // during a drag.
        return super.dispatchTouchEvent(ev);
    }

    public void setDragListener(DragListener dragListener) {
        mListener = dragListener;
    }

    public void setSingleTouch(boolean singleTouch) {
        mSingleTouch = singleTouch;
    }
}
