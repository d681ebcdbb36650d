/*
 * Drags the toast with the finger and, on release, animates it to the nearer edge along the one
 * axis chosen at construction. On down it stores the touch offset inside the view and places the
 * delete zone. On move it follows the finger, reports the delete UI once past the touch slop, and
 * reports a delete while the finger is in the zone. On up or cancel it hides the delete UI and
 * starts a ValueAnimator whose updates go through moveTo.
 */
package com.selvavia.core.xtoast.drag;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class EdgeToastDragger extends BaseToastDragger {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * HORIZONTAL or VERTICAL; the constructor rejects any other value with
     * IllegalArgumentException.
     */
    private final int mDirection;

    /**
     * Touch position inside the view at touch down, subtracted from the finger's frame position so
     * the same point of the toast stays under the finger.
     */
    private float mTouchDownX;
    private float mTouchDownY;

    /**
     * 已经显示删除UI
     */
    private boolean mDeleteShown;

    public EdgeToastDragger() {
        this(HORIZONTAL);
    }

    public EdgeToastDragger(int direction) {
        mDirection = direction;
        if (direction == HORIZONTAL || direction == VERTICAL) return;
        throw new IllegalArgumentException("You cannot pass in directions other than horizontal or vertical");
    }

    /**
     * Half a millisecond per pixel, capped at 800 ms: 600 px takes 300 ms, while 2000 px gives
     * 1000 and is cut to 800; a zero distance gives 0.
     */
    private long calculateDuration(float originalValue, float targetValue) {
        long duration = (long) (Math.abs(targetValue - originalValue) / 2f);
        return duration > 800 ? 800 : duration;
    }

    private void onHorizontalAnimationUpdate(float y, ValueAnimator animation) {
        moveTo((float) animation.getAnimatedValue(), y);
    }

    private void onVerticalAnimationUpdate(float x, ValueAnimator animation) {
        moveTo(x, (float) animation.getAnimatedValue());
    }

    /**
     * Animates only x from the release position to targetX and holds y at originalY; each frame
     * goes through moveTo and updateLayout.
     */
    private void animateHorizontal(float originalX, float targetX, float originalY) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(originalX, targetX);
        valueAnimator.setDuration(calculateDuration(originalX, targetX));
        valueAnimator.addUpdateListener(animation -> onHorizontalAnimationUpdate(originalY, animation));
        valueAnimator.start();
    }

    /**
     * Vertical counterpart: animates y and keeps x at originalX.
     */
    private void animateVertical(float originalX, float originalY, float targetY) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(originalY, targetY);
        valueAnimator.setDuration(calculateDuration(originalY, targetY));
        valueAnimator.addUpdateListener(animation -> onVerticalAnimationUpdate(originalX, animation));
        valueAnimator.start();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to the view, so they give the grab offset inside the
                // toast.
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                mDeleteShown = false;

                // The zone is rebuilt on each down from the current visible frame, centered
                // horizontally and measured up from the visible bottom.
                int paramsX = getVisibleWidth() / 2;
                int paramsY = getVisibleHeight();
                mDeleteZone.top = paramsY - mDeleteZoneTopOffset;
                mDeleteZone.bottom = paramsY - mDeleteZoneBottomOffset;
                mDeleteZone.left = paramsX - mDeleteZoneHalfWidth;
                mDeleteZone.right = paramsX + mDeleteZoneHalfWidth;

                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen position made relative to the visible frame, the same space
                // mDeleteZone uses.
                float touchX = ev.getRawX() - getVisibleLeft();
                float touchY = ev.getRawY() - getVisibleTop();
                float targetX = touchX - mTouchDownX;
                float targetY = touchY - mTouchDownY;
                moveTo(targetX, targetY);
                // Slop compares view-relative coordinates; once it is passed, onShowDeleteUi fires
                // at most once per gesture, because mDeleteShown is reset only on down.
                if (!mDeleteShown && isBeyondTouchSlop(mTouchDownX, ev.getX(), mTouchDownY, ev.getY())) {
                    // 滑动距离超过阈值后才显示删除UI
                    mDeleteShown = true;
                    if (mListener != null) {
                        mListener.onShowDeleteUi();
                    }
                }

                // Checked on every move event, so onDelete fires again for each move while the
                // finger stays in the zone.
                if (mListener != null && mDeleteZone.contains(touchX, touchY)) {
                    mListener.onDelete();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onHideDeleteUi();
                }

                // 抬起的时候才去执行有动画效果的移动
                float visibleX = getVisibleLeft();
                float visipleY = getVisibleTop();
                float currentX = ev.getRawX() - visibleX;
                float currentY = ev.getRawY() - visipleY;


                switch (mDirection) {
                    case HORIZONTAL:
                        // 横向移动, 判断左右
                        float middleWidth = getVisibleWidth();
                        float finalX;

                        if (currentX < middleWidth / 2f) {
                            finalX = 0f;
                        } else {
                            finalX = middleWidth;
                        }
                        animateHorizontal(currentX - mTouchDownX, finalX - mTouchDownX, currentY - mTouchDownY);
                        break;
                    case VERTICAL:
                        // 纵向移动判断上下
                        float visibleHeight = getVisibleHeight() ;
                        float finalY;
                        // A release above half the visible height picks the top, 0; otherwise the
                        // full visible height is used.
                        if (currentY < visibleHeight / 2f) {
                            finalY = 0f;
                        } else {
                            finalY = visibleHeight;
                        }
                        animateVertical(currentX - mTouchDownX, currentY - mTouchDownY, finalY);
                        break;
                }

                // Returning true after a real drag keeps the view's own onTouchEvent from handling
                // the release, so the drag is not also treated as a tap; down and move return
                // false.
                return mDeleteShown;
            default:
                break;
        }

        return false;
    }
}
