/*
 * Abstract data-binding base for the article list layout. It holds the empty-state icon, the
 * article RecyclerView, the empty-state text and a bindable view-model field that subclasses fill
 * in setViewModel. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal for fragment_game_detail_article. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel;

public abstract class FragmentGameDetailArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected GameDetailArticleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The three views come from
   * the subclass's bindings array and never change afterwards.
   */
  protected FragmentGameDetailArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, RecyclerView rvArticles, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvArticles = rvArticles;
    this.tvEmpty = tvEmpty;
  }

  public static FragmentGameDetailArticleBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component, so both bind paths behave
    // the same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public GameDetailArticleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GameDetailArticleViewModel viewModel);

  /**
   * Binds the view using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static FragmentGameDetailArticleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_game_detail_article, the layout
    // id passed to bind.
    return (FragmentGameDetailArticleBinding)bind(bindingComponent, view, R.layout.fragment_game_detail_article);
  }

  /**
   * Inflates the layout using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The whole layout is inflated and bound in one call, and attachToRoot is passed through
    // unchanged.
    return ViewDataBinding.<FragmentGameDetailArticleBinding>inflateInternal(inflater, R.layout.fragment_game_detail_article, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGameDetailArticleBinding>inflateInternal(inflater, R.layout.fragment_game_detail_article, null, false, component);
  }
}
