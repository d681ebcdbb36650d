/*
 * Abstract data binding for the game classify list screen, which has a refresh layout, a game
 * RecyclerView, custom refresh header and footer views, and an included page state layout. It
 * keeps the bound GameClassifyListViewModel, which the generated subclass sets and uses to drive
 * bindings. The static inflate and bind overloads all go through the library's default binding
 * component into ViewDataBinding.inflateInternal or bind, which build the concrete implementation
 * for this layout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavia.shell.R;
import com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel;
import com.selvavia.shell.home.classify.views.GoToNextRefreshFooter;
import com.selvavia.shell.home.classify.views.GoToNextRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameClassifyListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGameClassifyPageStateBinding layoutState;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final GoToNextRefreshFooter refreshFooter;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final GoToNextRefreshHeader refreshHeader;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected GameClassifyListViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable sources the subclass may
   * register; the Impl passes 2.
   */
  protected FragmentGameClassifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGameClassifyPageStateBinding layoutState, SmartRefreshLayout refresh,
      GoToNextRefreshFooter refreshFooter, GoToNextRefreshHeader refreshHeader,
      RecyclerView rvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutState = layoutState;
    this.refresh = refresh;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.rvGame = rvGame;
  }

  /**
   * Implemented by the generated subclass, which also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GameClassifyListViewModel viewModel);

  @Nullable
  public GameClassifyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGameClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so a null component reaches inflateInternal
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameClassifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the generated class for this layout ID and returns it already typed as
    // this abstract class.
    return ViewDataBinding.<FragmentGameClassifyListBinding>inflateInternal(inflater, R.layout.fragment_game_classify_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameClassifyListBinding>inflateInternal(inflater, R.layout.fragment_game_classify_list, null, false, component);
  }

  @Deprecated
  public static FragmentGameClassifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_game_classify_list; the
    // library checks the layout and fails for any other root.
    return (FragmentGameClassifyListBinding)bind(component, view, R.layout.fragment_game_classify_list);
  }
}
