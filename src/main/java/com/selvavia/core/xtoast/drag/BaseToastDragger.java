/*
 * Lets a finger drag an XToast's window: attach binds this listener to the toast's view and reads
 * the toast's listener and the delete-zone sizes. Subclasses implement onTouch and move the toast
 * through moveTo, which writes x and y into the window layout params pinned to top-start gravity.
 * The getVisible* helpers measure the window's visible display frame, and touch positions are made
 * relative to that frame. snapToEdge records where the toast's center sits as a fraction of the
 * frame and puts it back at that fraction 100 ms later.
 */
package com.selvavia.core.xtoast.drag;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lg.common.utils.DensityHelper;
import com.selvavia.core.xtoast.XToast;

public abstract class BaseToastDragger implements View.OnTouchListener {

    /**
     * Null until attach; getToast, getView and updateLayout assume attach has already run.
     */
    private XToast<?> mToast;
    private View mToastView;
    protected XToast.Listener mListener;

    /**
     * 删除区域顶边距离底部的偏移
     */
    protected int mDeleteZoneTopOffset;

    /**
     * 删除区域底边距离底部的偏移
     */
    protected int mDeleteZoneBottomOffset;

    /**
     * 删除区域宽度的一半
     */
    protected int mDeleteZoneHalfWidth;

    /**
     * Refilled by every getVisible* call, so each result reflects the window's visible frame at
     * the moment of that call.
     */
    private final Rect mVisibleFrame = new Rect();

    /**
     * Delete target in visible-frame coordinates, sized from the offsets set in attach and placed
     * by subclasses on each touch down.
     */
    protected RectF mDeleteZone = new RectF();


    protected View getView() {
        return mToastView;
    }

    protected float getPixelDensity() {
        // Pixels per dp from the system display metrics, for example 3.0 on a density-3 screen.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取可以显示的高度
     *
     * @return 可用屏幕高度
     */
    protected int getVisibleHeight() {
        getView().getWindowVisibleDisplayFrame(mVisibleFrame);
        return mVisibleFrame.bottom - mVisibleFrame.top;
    }

    /**
     * 获取可见区域的顶部
     *
     * @return 可用屏幕的最顶部
     */
    protected int getVisibleTop() {
        getView().getWindowVisibleDisplayFrame(mVisibleFrame);
        return mVisibleFrame.top;
    }

    /**
     * 获取可用区域的最左端
     *
     * @return 左边距离
     */
    protected int getVisibleLeft() {
        getView().getWindowVisibleDisplayFrame(mVisibleFrame);
        return mVisibleFrame.left;
    }

    /**
     * 获取可用屏幕宽度
     *
     * @return 可用屏宽
     */
    protected int getVisibleWidth() {
        getView().getWindowVisibleDisplayFrame(mVisibleFrame);
        return mVisibleFrame.right - mVisibleFrame.left;
    }

    protected XToast<?> getToast() {
        return mToast;
    }

    /**
     * True once the finger has moved at least one dp on either axis, for example 3 px on a
     * density-3 screen; each axis is checked on its own, not by straight-line distance.
     */
    protected boolean isBeyondTouchSlop(float downX, float currentX, float downY, float currentY) {
        float slop = getPixelDensity();
        return Math.abs(downX - currentX) >= slop || Math.abs(downY - currentY) >= slop;
    }

    /**
     * 移动到指定的比例位置
     *
     * @param ratioX 屏幕宽度比例  0 表示左边 1表示右边
     * @param ratioY 屏幕高度比例  0 表示顶部 1表示底部
     */
    private void moveToScaledPosition(float ratioX, int width, float ratioY) {
        int maxWidth = getVisibleWidth();
        int maxHeight = getVisibleHeight();

        // Turns the ratio back into a left/top by centering the view on it: 0.37 of a 1080 px
        // frame minus half of a 200 px view gives about 300. The frame size is read now, so the
        // same relative center is kept if the visible area changed.
        float targetX = ratioX * (maxWidth) - (width / 2f);
        float targetY = ratioY * maxHeight - (getView().getHeight() / 2f);

        updateLayout((int) targetX, (int) targetY);
    }

    public void snapToEdge(int gravity) {
        int visibleWidth = getVisibleWidth();
        int visibleHeight = getVisibleHeight();

        int[] location = new int[2];
        getView().getLocationOnScreen(location);
        int toastX = location[0];
        int toastY = location[1];
        int viewW = getView().getWidth();
        int viewH = getView().getHeight();

        // Screen coordinates minus the frame origin, so they are relative to the visible frame
        // like the width and height above.
        toastX -= getVisibleLeft();
        toastY -= getVisibleTop();

        float xPercent;
        float yPercent;

        // Within 1 px of the left edge maps to 0 and flush with the right edge maps to 1;
        // otherwise the center's fraction is used. For example, left 300 with width 200 in a 1080
        // frame gives 400/1080, about 0.37.
        if (toastX < 1) {
            xPercent = 0;
        } else if (Math.abs((visibleWidth - (toastX + viewW))) < 1) {
            xPercent = 1;
        } else {
            xPercent = toastX + viewW / 2f;
            xPercent /= visibleWidth;
        }


        // Same rule vertically, using the view's height.
        if (toastY < 1) {
            yPercent = 0;
        } else if (Math.abs((visibleHeight - (toastY + viewH))) < 1) {
            yPercent = 1;
        } else {
            yPercent = toastY + viewH / 2f;
            yPercent /= visibleHeight;
        }

        // Copied into effectively final locals so the lambda can capture them.
        float finalXPercent = xPercent;
        float finalYPercent = yPercent;
        // Runs through the toast after 100 ms; viewW is captured now, while the view's height is
        // read again when the move runs.
        getToast().postDelayed(() -> moveToScaledPosition(finalXPercent, viewW, finalYPercent), 100);
    }

    /**
     * Installs this dragger as the view's touch listener and copies the toast's listener reference
     * as it is now, so a listener set on the toast later is not seen here.
     */
    public void attach(XToast<?> toast) {
        mToast = toast;
        mToastView = mToast.getView();
        mToastView.setOnTouchListener(this);
        mListener = mToast.getListener();

        // The delete zone spans from 88 dp to 56 dp above the visible bottom, a 32 dp band, and is
        // as wide as the toast is at attach time.
        mDeleteZoneTopOffset = DensityHelper.dp2px(88);
        mDeleteZoneBottomOffset = DensityHelper.dp2px(56);
        mDeleteZoneHalfWidth = mToast.getWidth() / 2;
    }

    protected void moveTo(float x, float y) {
        updateLayout((int) x, (int) y);
    }

    /**
     * x and y are offsets from the top-left corner because gravity is forced to TOP|START; nothing
     * happens if the toast has no layout params yet.
     */
    protected void updateLayout(int x, int y) {
        WindowManager.LayoutParams lp = mToast.getLayoutParams();

        if (lp == null) {
            return;
        }

        // Skips updateWindow when gravity and position are unchanged, so repeated identical moves
        // during a drag cause no window update.
        if (lp.gravity != (Gravity.TOP | Gravity.START) || lp.x != x || lp.y != y) {
            lp.x = x;
            lp.y = y;
            // 重新设置 gravity
            lp.gravity = Gravity.TOP | Gravity.START;
            mToast.updateWindow();
        }

    }

}
