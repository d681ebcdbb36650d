/*
 * Binds the article detail layout to an ArticleDetailViewModel and keeps its views, including a
 * nested title binding, shimmer placeholders and a CustomCallbackWebView, as final fields. Each
 * inflate overload and each bind method resolves to R.layout.fragment_article_detail. When no
 * component is given, DataBindingUtil's default component is used. The concrete subclass that
 * these factories return implements setViewModel; this class only stores the view references and
 * the model that getViewModel returns.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvavia.shell.R;
import com.selvavia.shell.home.article.CustomCallbackWebView;
import com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel;

public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The same title binding type the article list screen uses; its own views are reached through
   * it.
   */
  @NonNull
  public final LayoutBottomTabPageTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llShimmer;

  /**
   * llShimmer is a LinearLayout, while this field is the ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout llShimmerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final View vLine;

  @NonNull
  public final CustomCallbackWebView webView;

  /**
   * getViewModel returns it as is; it is set through setViewModel.
   */
  @Bindable
  protected ArticleDetailViewModel mViewModel;

  /**
   * Receives views already located and cast by the subclass, in field order; _localFieldCount goes
   * straight to the base class.
   */
  protected FragmentArticleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer,
      LayoutBottomTabPageTitleBinding layoutTitle, LinearLayout llShimmer,
      ShimmerFrameLayout llShimmerLayout, NestedScrollView scrollView, TextView tvDislike,
      TextView tvLike, View vLine, CustomCallbackWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.layoutTitle = layoutTitle;
    this.llShimmer = llShimmer;
    this.llShimmerLayout = llShimmerLayout;
    this.scrollView = scrollView;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.vLine = vLine;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with a fixed layout id, so the returned binding always wraps
    // fragment_article_detail.
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, null, false, component);
  }

  public static FragmentArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated fragment_article_detail layout.
    return (FragmentArticleDetailBinding)bind(component, view, R.layout.fragment_article_detail);
  }
}
