/*
 * Draws a SeekBar with a speed label over its thumb. Progress of 60 and above reads as a speed-up
 * amount. Progress below 60 snaps the thumb to one of 20 slow-down steps and reads as a negative
 * amount. The constructor loads two colors from resources, and init builds the paint and size span
 * that every onDraw reuses. Touch handling tells a quick tap on the thumb apart from a drag:
 * ACTION_DOWN saves the progress and thumb bounds and starts a tap-timeout timer, and a release
 * inside those bounds before the timer fires restores the saved progress and calls the
 * OnClickThumbListener.
 */
package com.garbezo.share.speedbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import com.garbezo.share.R;

@SuppressLint("AppCompatCustomView")
public class SpeedSeekBar extends SeekBar {
    /**
     * Progress value that reads as speed zero. Values at or above it are labelled by their
     * distance above it, so progress 75 shows "X 15". Values below it fall into the slow-down
     * steps chosen in onDraw.
     */
    public static final int SPEED_ZERO_PROGRESS = 60;
    private static final String SPEED_TEXT_PREFIX = "X ";
    /**
     * The size span in onDraw covers only the length of SPEED_TEXT_PREFIX, so the minus sign in
     * this prefix is drawn at full size.
     */
    private static final String SPEED_TEXT_SLOW_PREFIX = "X -";

    private TextPaint mTextPaint;
    private int colorAccelerate;
    private int colorSlowdown;
    private int px16;
    private float textY;
    private Paint.FontMetrics textMetrics;
    private RelativeSizeSpan relativeSizeSpan;

    private Rect thumbClickRect = new Rect();
    private OnClickThumbListener thumbClickListener;
    private int touchDownProgress = 0;
    private boolean isTap = false;
    /**
     * Posted on each ACTION_DOWN to run after the tap timeout; once it has run, a release no
     * longer counts as a thumb tap.
     */
    private Runnable checkTap = new Runnable() {
        @Override
        public void run() {
            isTap = false;
        }
    };

    public SpeedSeekBar(Context context) {
        this(context, null);
    }

    public SpeedSeekBar(Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SpeedSeekBar(Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorAccelerate = context.getResources().getColor(R.color.speed_accelerate);
        colorSlowdown = context.getResources().getColor(R.color.speed_slowdown);
        init();
    }

    /**
     * Builds the shared paint at 16sp, converted by sp2px, and the 0.75 span that shrinks the
     * label prefix.
     */
    private void init() {
        px16 = sp2px(16);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(px16);
        mTextPaint.setColor(colorAccelerate);
        textMetrics = mTextPaint.getFontMetrics();
        textY = Math.abs(textMetrics.top);
        relativeSizeSpan = new RelativeSizeSpan(0.75F);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int progress = getProgress();

        String text = null;

        Drawable thumb = getThumb();
        Rect bounds = thumb.getBounds();
        int top = bounds.top;
        int bottom = bounds.bottom;
        int thumbWidth = bounds.width();
        int trackLength = getWidth() - getPaddingLeft() - getPaddingRight();
        // Horizontal distance between slow-down thumb positions: one fiftieth of the track between
        // the paddings.
        int slowStepWidth = trackLength / 50;

        if (progress < SPEED_ZERO_PROGRESS) {
            mTextPaint.setColor(colorSlowdown);

            // The loop finds i as progress / 3, capped at 19. For progress 10 it stops at i = 3
            // because 10 < 12, which gives the label "X -17" and a thumb left edge of 3 *
            // slowStepWidth. Progress 0 gives "X -20" and progress 59 gives "X -1".
            int i = 0;
            for (; i < 20; i++) {
                if (progress < (i + 1) * 3) break;
            }

            text = SPEED_TEXT_SLOW_PREFIX + (20 - i);
            int left = slowStepWidth * i;
            int right = left + thumbWidth;
            // Replaces the thumb position set by the SeekBar so the thumb snaps to the step; the
            // getThumb().getBounds() call below reads these new bounds.
            thumb.setBounds(left, top, right, bottom);
        } else {
            mTextPaint.setColor(colorAccelerate);
            text = SPEED_TEXT_PREFIX + (progress - SPEED_ZERO_PROGRESS);
        }

        SpannableString ss = SpannableString.valueOf(text);
        // Marks the first two characters, "X ", to draw at 75% of the paint size.
        ss.setSpan(relativeSizeSpan, 0, SPEED_TEXT_PREFIX.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        float textWidth = mTextPaint.measureText(text);
        // Centers the label on the thumb's left edge, shifted by the left padding.
        float offsetX = getThumb().getBounds().left + getPaddingLeft() - textWidth / 2;

        float offsetY = 0;
        // The track and thumb are drawn first, so the label, placed at the top of the view with
        // offsetY 0, is painted over them.
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        // A new layout is built on every draw, as wide as the full-size measurement, so the partly
        // shrunken text fits on one line.
        DynamicLayout layout = new DynamicLayout(ss,
                mTextPaint, (int) textWidth, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records the progress and the thumb bounds at press time, so a tap can undo any change
        // super makes while the finger is down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownProgress = getProgress();
            isTap = true;
            thumbClickRect.set(getThumb().getBounds());
            postDelayed(checkTap, ViewConfiguration.getTapTimeout());
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A quick release inside the pressed thumb restores the saved progress, lets super
            // finish tracking as a cancel (so the tapped position is not applied), then notifies
            // the listener if one is set.
            if (isTouchInThumb(event, thumbClickRect) && isTap) {
                setProgress(touchDownProgress);
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                boolean handled = super.onTouchEvent(cancel);
                cancel.recycle();
                if (thumbClickListener != null) {
                    thumbClickListener.onThumbClick();
                }
                return handled;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Shifts the thumb bounds, which are relative to the track, into view coordinates by adding
     * the left padding and removing the thumb offset. For left 100, offset 20 and padding 30, the
     * hit area starts at x 110. The vertical test uses the stored top and bottom unchanged.
     */
    private boolean isTouchInThumb(MotionEvent event, Rect thumbClickRect) {
        float x = event.getX();
        float y = event.getY();
        int left = thumbClickRect.left - getThumbOffset() + getPaddingLeft();
        int right = left + thumbClickRect.width();
        return x >= left && x <= right && y >= thumbClickRect.top && y <= thumbClickRect.bottom;
    }

    /**
     * Converts using the system scaledDensity and rounds half up: 16sp at a scaled density of 3.0
     * gives 48.5, which truncates to 48.
     */
    private int sp2px(float sp) {
        float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public interface OnClickThumbListener {
        void onThumbClick();
    }

    public void setThumbClickListener(OnClickThumbListener thumbClickListener) {
        this.thumbClickListener = thumbClickListener;
    }

    public OnClickThumbListener getThumbClickListener() {
        return thumbClickListener;
    }

    /**
     * Drops a pending checkTap so it does not run after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(checkTap);
    }
}
