/*
 * Holds typed references to the views of the gift-pack fragment layout plus a bindable view model,
 * and offers static factories that either inflate that layout or attach to an already inflated
 * view. Every `inflate` overload ends in `ViewDataBinding.inflateInternal` with
 * `R.layout.fragment_game_gift_pack`, and both `bind` overloads end in `ViewDataBinding.bind`, so
 * the concrete binding class is chosen by the data-binding runtime from the layout. The public
 * overloads without a component fill in `DataBindingUtil.getDefaultComponent()`. Subclasses must
 * implement `setViewModel`, which is where changes in the model reach the views.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel;

public abstract class FragmentGameGiftPackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressList;

  @NonNull
  public final RecyclerView rvGiftPack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGiftPackListTitle;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvNoMoreBottom;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Read through `getViewModel`; only the subclass's `setViewModel` writes it, and it may stay
   * null, in which case bound views fall back to default values.
   */
  @Bindable
  protected GameGiftPackViewModel mViewModel;

  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks; the implementation
   * passes 2. The view arguments come from the subclass's mapped bindings array, and each field is
   * assigned once here.
   */
  protected FragmentGameGiftPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, ImageView ivIcon, ImageView ivLeft, LinearLayout llEmpty,
      ProgressBar progressBar, ProgressBar progressList, RecyclerView rvGiftPack,
      NestedScrollView scrollView, StatusBarView statusBar, TextView tvError, TextView tvFeedback,
      TextView tvGiftPackListTitle, TextView tvInstructions, TextView tvInstructionsTitle,
      TextView tvNoMore, TextView tvNoMoreBottom, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.progressList = progressList;
    this.rvGiftPack = rvGiftPack;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvError = tvError;
    this.tvFeedback = tvFeedback;
    this.tvGiftPackListTitle = tvGiftPackListTitle;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvNoMore = tvNoMore;
    this.tvNoMoreBottom = tvNoMoreBottom;
    this.tvRefresh = tvRefresh;
  }

  @Nullable
  public GameGiftPackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable GameGiftPackViewModel viewModel);

  @NonNull
  public static FragmentGameGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `root` may be null; `attachToRoot` decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding the runtime builds; the cast in the generic call relies on
    // that layout mapping to this class.
    return ViewDataBinding.<FragmentGameGiftPackBinding>inflateInternal(inflater, R.layout.fragment_game_gift_pack, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<FragmentGameGiftPackBinding>inflateInternal(inflater, R.layout.fragment_game_gift_pack, null, false, component);
  }

  public static FragmentGameGiftPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameGiftPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a `fragment_game_gift_pack` layout for the cast to succeed.
    return (FragmentGameGiftPackBinding)bind(component, view, R.layout.fragment_game_gift_pack);
  }
}
