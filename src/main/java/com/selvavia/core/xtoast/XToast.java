package com.selvavia.core.xtoast;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selvavia.core.xtoast.drag.BaseToastDragger;

/**
 * A floating window: a view added to the window manager, inside the activity's window when made
 * from an activity, otherwise as an overlay over other apps (which needs the overlay
 * permission). Setters return the window itself so calls can be chained.
 */
@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

  /** Drag-to-delete events of a dragged window. */
  public interface Listener {
    void onShowDeleteUi();

    void onHideDeleteUi();

    void onDelete();
  }

  public interface OnToastListener {
    void onShow(XToast<?> toast);

    void onDismiss(XToast<?> toast);
  }

  public interface OnClickListener<V extends View> {
    void onClick(XToast<?> toast, V view);
  }

  public interface OnOrientationChangedListener {
    void onOrientationChanged(int orientation);
  }

  private static final Handler HANDLER = new Handler(Looper.getMainLooper());

  private final Context mContext;
  private final FrameLayout mDecorView;
  private final WindowManager mWindowManager;
  private final WindowManager.LayoutParams mWindowParams;
  private boolean mShowing;
  private BaseToastDragger mDragger;
  private Listener mListener;
  private OnToastListener mOnToastListener;
  private OnOrientationChangedListener mOnOrientationChanged;
  private int mOrientation;
  private final ComponentCallbacks mConfigCallbacks = new ComponentCallbacks() {
    @Override
    public void onConfigurationChanged(Configuration config) {
      if (config.orientation != mOrientation) {
        mOrientation = config.orientation;
        if (mOnOrientationChanged != null) {
          mOnOrientationChanged.onOrientationChanged(mOrientation);
        }
      }
    }

    @Override
    public void onLowMemory() {
    }
  };

  public XToast(Context context) {
    mContext = context;
    mDecorView = new FrameLayout(context);
    mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    mWindowParams = new WindowManager.LayoutParams();
    mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    mWindowParams.format = PixelFormat.TRANSLUCENT;
    mWindowParams.gravity = Gravity.CENTER;
    mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    if (context instanceof Activity) {
      mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
      mWindowParams.token = ((Activity) context).getWindow().getDecorView().getWindowToken();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }
  }

  public X setContentView(int layoutId) {
    return setContentView(LayoutInflater.from(mContext).inflate(layoutId, mDecorView, false));
  }

  public X setContentView(View view) {
    mDecorView.removeAllViews();
    mDecorView.addView(view);
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp != null && mWindowParams.width == WindowManager.LayoutParams.WRAP_CONTENT
        && mWindowParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
      // A window that was given no size takes the size the layout asks for.
      mWindowParams.width = lp.width;
      mWindowParams.height = lp.height;
    }
    return update();
  }

  public View getContentView() {
    return mDecorView.getChildCount() > 0 ? mDecorView.getChildAt(0) : null;
  }

  /** The window's root view. */
  public View getView() {
    return mDecorView;
  }

  public Context getContext() {
    return mContext;
  }

  public WindowManager.LayoutParams getLayoutParams() {
    return mWindowParams;
  }

  public int getWidth() {
    return mDecorView.getWidth() > 0 ? mDecorView.getWidth() : mWindowParams.width;
  }

  public X setWidth(int width) {
    mWindowParams.width = width;
    return update();
  }

  public X setHeight(int height) {
    mWindowParams.height = height;
    return update();
  }

  public X setGravity(int gravity) {
    mWindowParams.gravity = gravity;
    return update();
  }

  public X setXOffset(int x) {
    mWindowParams.x = x;
    return update();
  }

  public X setYOffset(int y) {
    mWindowParams.y = y;
    return update();
  }

  /** Dims what lies behind the window by amount (0 to 1). */
  public X setBackgroundDimAmount(float amount) {
    mWindowParams.dimAmount = amount;
    if (amount > 0) {
      mWindowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    } else {
      mWindowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    }
    return update();
  }

  /** The window can be dragged by the user; the dragger takes over its touches once shown. */
  public X setDraggable(BaseToastDragger dragger) {
    mDragger = dragger;
    if (mShowing && dragger != null) {
      dragger.attach(this);
    }
    return (X) this;
  }

  public Listener getListener() {
    return mListener;
  }

  public X setListener(Listener listener) {
    mListener = listener;
    return (X) this;
  }

  /** Touches outside the window go through to what lies behind it, and the window hears of them. */
  public X setOutsideTouchable(boolean touchable) {
    int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    if (touchable) {
      mWindowParams.flags |= flags;
    } else {
      mWindowParams.flags &= ~flags;
    }
    return update();
  }

  /** Runs on a touch outside the shown window (with setOutsideTouchable(true)). */
  public X setOnTouchOutsideListener(Runnable listener) {
    mDecorView.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        listener.run();
      }
      return false;
    });
    return (X) this;
  }

  /** Told the new orientation when it changes while the window is shown. */
  public X setOnOrientationChangedListener(OnOrientationChangedListener listener) {
    mOnOrientationChanged = listener;
    return (X) this;
  }

  /** Runs after each layout of the window's view (when shown and when resized). */
  public X setOnLayoutListener(Runnable listener) {
    mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(listener::run);
    return (X) this;
  }

  public X setOnToastListener(OnToastListener listener) {
    mOnToastListener = listener;
    return (X) this;
  }

  /** Clicks on the content's view with the id go to the listener, with this window. */
  public <V extends View> X setOnClickListener(int id, final OnClickListener<V> listener) {
    final V view = id == android.R.id.content ? (V) mDecorView : (V) mDecorView.findViewById(id);
    if (view != null) {
      view.setOnClickListener(v -> listener.onClick(XToast.this, view));
    }
    return (X) this;
  }

  public boolean isShow() {
    return mShowing;
  }

  public void show() {
    if (mShowing) {
      updateWindow();
      return;
    }
    mWindowManager.addView(mDecorView, mWindowParams);
    mShowing = true;
    mOrientation = mContext.getResources().getConfiguration().orientation;
    mContext.registerComponentCallbacks(mConfigCallbacks);
    if (mDragger != null) {
      mDragger.attach(this);
    }
    if (mOnToastListener != null) {
      mOnToastListener.onShow(this);
    }
  }

  public void cancel() {
    if (!mShowing) {
      return;
    }
    mWindowManager.removeViewImmediate(mDecorView);
    mShowing = false;
    mContext.unregisterComponentCallbacks(mConfigCallbacks);
    if (mOnToastListener != null) {
      mOnToastListener.onDismiss(this);
    }
  }

  /** Applies changed layout params to a shown window. */
  public void updateWindow() {
    if (mShowing) {
      mWindowManager.updateViewLayout(mDecorView, mWindowParams);
    }
  }

  public boolean postDelayed(Runnable runnable, long delayMillis) {
    return HANDLER.postDelayed(runnable, delayMillis);
  }

  private X update() {
    updateWindow();
    return (X) this;
  }
}
