/*
 * Lets the toast follow the finger anywhere, with no snapping on release. Down records the grab
 * offset and places the delete zone, move repositions the toast and drives the delete callbacks,
 * and up or cancel hides the delete UI.
 */
package com.selvavia.core.xtoast.drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class FreeToastDragger extends BaseToastDragger {

    private float mTouchDownX;
    private float mTouchDownY;

    /**
     * 是已经显示删除UI
     */
    private boolean mDeleteShown;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // View-relative, so the touched point of the toast stays under the finger while it
                // moves.
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                mDeleteShown = false;

                int paramsX = getVisibleWidth() / 2;
                int paramsY = getVisibleHeight();
                mDeleteZone.top = paramsY - mDeleteZoneTopOffset;
                mDeleteZone.bottom = paramsY - mDeleteZoneBottomOffset;
                mDeleteZone.left = paramsX - mDeleteZoneHalfWidth;
                mDeleteZone.right = paramsX + mDeleteZoneHalfWidth;

                break;
            case MotionEvent.ACTION_MOVE:
                float touchX = ev.getRawX() - getVisibleLeft();
                float touchY = ev.getRawY() - getVisibleTop();
                float targetX = touchX - mTouchDownX;
                float targetY = touchY - mTouchDownY;
                moveTo(targetX, targetY);
                // onShowDeleteUi fires at most once per gesture, since mDeleteShown resets only on
                // down.
                if (!mDeleteShown && isBeyondTouchSlop(mTouchDownX, ev.getX(), mTouchDownY, ev.getY())) {
                    // 滑动距离超过阈值后才显示删除UI
                    mDeleteShown = true;
                    if (mListener != null) {
                        mListener.onShowDeleteUi();
                    }
                }

                // Fires on each move event inside the zone, not once per gesture.
                if (mListener != null && mDeleteZone.contains(touchX, touchY)) {
                    mListener.onDelete();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onHideDeleteUi();
                }
                // True after a drag past the slop, which stops the view's onTouchEvent from also
                // handling the release.
                return mDeleteShown;
            default:
                break;
        }

        return false;
    }
}
