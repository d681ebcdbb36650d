/*
 * Lets the enclosing parent intercept a gesture only while the finger has moved farther vertically
 * than horizontally from where it went down. Any other movement keeps the touches with this
 * frame's child.
 */
package com.selvavia.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class NestHorizontalViewPage2Wrapper extends FrameLayout {

    /**
     * Position at ACTION_DOWN, which is the origin for every later ACTION_MOVE comparison in the
     * same gesture.
     */
    private float initialX;

    private float initialY;

    public NestHorizontalViewPage2Wrapper(Context context) {
        super(context);
    }

    public NestHorizontalViewPage2Wrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //记录刚开始按下的位置
            initialX = ev.getX();
            initialY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //竖向滑动时允许父布局拦截，否则禁止父布局拦截
            boolean moveToUp = initialY - ev.getY() > Math.abs(initialX - ev.getX());
            boolean moveToDown = ev.getY() - initialY > Math.abs(initialX - ev.getX());
            if (moveToUp || moveToDown) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
