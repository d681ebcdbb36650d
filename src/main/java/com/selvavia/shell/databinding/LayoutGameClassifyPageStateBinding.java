/*
 * Declares the data-binding type for the game classify page-state layout. It holds references to
 * the loading, empty and error views plus one nullable PageStateUi.PageState variable. The getter
 * returns the stored state, while setState is abstract, so the concrete subclass decides how the
 * views respond. Each static inflate and bind overload ends in a ViewDataBinding helper with this
 * layout's resource id, and the shorter ones fill in the default binding component.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.core.common.PageStateUi;
import com.selvavia.shell.R;

public abstract class LayoutGameClassifyPageStateBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View vGuide;

  /**
   * Null until setState is called; getState returns it exactly as stored.
   */
  @Bindable
  protected PageStateUi.PageState mState;

  /**
   * The subclass passes views it has already mapped, in the fixed order guideline, ivEmpty,
   * ivError, progressBar, tvEmpty, tvError, tvRefresh, vGuide. Swapping two of the same type, such
   * as tvEmpty and tvError, would compile but point the fields at the wrong views.
   */
  protected LayoutGameClassifyPageStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView ivEmpty, ImageView ivError,
      ProgressBar progressBar, TextView tvEmpty, TextView tvError, TextView tvRefresh, View vGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
    this.vGuide = vGuide;
  }

  public abstract void setState(@Nullable PageStateUi.PageState state);

  @Nullable
  public PageStateUi.PageState getState() {
    return mState;
  }

  @NonNull
  public static LayoutGameClassifyPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameClassifyPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGameClassifyPageStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameClassifyPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameClassifyPageStateBinding>inflateInternal(inflater, R.layout.layout_game_classify_page_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGameClassifyPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<LayoutGameClassifyPageStateBinding>inflateInternal(inflater, R.layout.layout_game_classify_page_state, null, false, component);
  }

  @Deprecated
  public static LayoutGameClassifyPageStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding that the library returns for this layout id.
    return (LayoutGameClassifyPageStateBinding)bind(component, view, R.layout.layout_game_classify_page_state);
  }
}
