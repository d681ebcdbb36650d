/*
 * Abstract data-binding class for the fragment_tab_game_classify layout. It exposes its views,
 * including two nested bindings for included layouts, plus a bindable TabGameClassifyViewModel.
 * Each static inflate and bind overload passes the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When no component is given, they use DataBindingUtil's default component.
 * The data binding library picks the concrete subclass for that layout id, and that subclass
 * supplies setViewModel.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel;

public abstract class FragmentTabGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final Group gSearch;

  /**
   * Binding of an included layout rather than a plain view; its own fields give access to the
   * included views.
   */
  @NonNull
  public final LayoutTitleWithoutDownloadHintBinding includeTitle;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final LayoutGameClassifyPageStateBinding layoutState;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDownloadCenter;

  @NonNull
  public final ViewPager2 vpGame;

  /**
   * This class never assigns the field, so its value comes from setViewModel in the concrete
   * subclass; getViewModel only reads it.
   */
  @Bindable
  protected TabGameClassifyViewModel mViewModel;

  protected FragmentTabGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbar, CardView cvSearch, Group gSearch,
      LayoutTitleWithoutDownloadHintBinding includeTitle, LottieAnimationView lavDownloadCenter,
      LayoutGameClassifyPageStateBinding layoutState, RecyclerView rvClassify,
      StatusBarView statusBar, TextView tvSearch, TextView tvTitle, View vDot, View vDownloadCenter,
      ViewPager2 vpGame) {
    // The base class receives the binding component, the root view and the local field count it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.cvSearch = cvSearch;
    this.gSearch = gSearch;
    this.includeTitle = includeTitle;
    this.lavDownloadCenter = lavDownloadCenter;
    this.layoutState = layoutState;
    this.rvClassify = rvClassify;
    this.statusBar = statusBar;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
    this.vDownloadCenter = vDownloadCenter;
    this.vpGame = vpGame;
  }

  /**
   * Abstract because storing the model and scheduling the bound expressions to refresh belongs to
   * the concrete subclass.
   */
  public abstract void setViewModel(@Nullable TabGameClassifyViewModel viewModel);

  @Nullable
  public TabGameClassifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app registered with DataBindingUtil, and
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabGameClassifyBinding bind(@NonNull View view) {
    // Uses the default component, the same as the single-argument inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentTabGameClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built, so the view should be the root inflated
    // from fragment_tab_game_classify for the cast to this type to hold.
    return (FragmentTabGameClassifyBinding)bind(component, view, R.layout.fragment_tab_game_classify);
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTabGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through to inflation rather
    // than attaching by hand.
    return ViewDataBinding.<FragmentTabGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_tab_game_classify, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTabGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached root with no container layout parameters.
    return ViewDataBinding.<FragmentTabGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_tab_game_classify, null, false, component);
  }
}
