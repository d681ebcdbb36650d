/*
 * Binds the article list screen's layout to an ArticleViewModel and exposes its views as final,
 * non-null fields, so callers reach them without looking them up. Every static inflate and bind
 * method ends in the library's inflateInternal or bind with R.layout.fragment_article. When the
 * caller passes no component, DataBindingUtil's default component is filled in. A concrete
 * subclass supplies setViewModel and the work of applying the model to the views; this class only
 * stores the view references and the model that getViewModel returns.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavia.shell.R;
import com.selvavia.shell.home.article.viewmodel.ArticleViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the object returned by the inflate and bind factories is always an instance of a
 * concrete subclass that implements setViewModel.
 */
public abstract class FragmentArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnError;

  @NonNull
  public final ConstraintLayout clShimmerBanner;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final Group groupBanner;

  @NonNull
  public final Guideline guideline;

  /**
   * includeLayoutEmpty and includeRecyclerEmpty are two separate instances of the same empty-state
   * binding type, one for each place that layout is included.
   */
  @NonNull
  public final LayoutArticleEmptyBinding includeLayoutEmpty;

  @NonNull
  public final LayoutArticleEmptyBinding includeRecyclerEmpty;

  @NonNull
  public final ImageView ivError;

  /**
   * Nested binding for the page title layout; the title's own views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutBottomTabPageTitleBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * The plain View fields from here down are only held as references; nothing in this class reads
   * them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewImage11;

  @NonNull
  public final View viewImage12;

  @NonNull
  public final View viewImage13;

  @NonNull
  public final View viewImage14;

  @NonNull
  public final View viewImage15;

  @NonNull
  public final View viewImage16;

  @NonNull
  public final View viewImage17;

  @NonNull
  public final View viewImage21;

  @NonNull
  public final View viewImage22;

  @NonNull
  public final View viewImage23;

  @NonNull
  public final View viewImage24;

  @NonNull
  public final View viewImage25;

  @NonNull
  public final View viewImage26;

  @NonNull
  public final View viewImage27;

  @NonNull
  public final View viewImage31;

  @NonNull
  public final View viewImage32;

  @NonNull
  public final View viewImage33;

  @NonNull
  public final View viewImage34;

  @NonNull
  public final View viewImage35;

  @NonNull
  public final View viewImage36;

  @NonNull
  public final View viewImage37;

  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * Receives every view already located and cast by the subclass, in field order; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnError, ConstraintLayout clShimmerBanner, FrameLayout flBannerContainer,
      Group groupBanner, Guideline guideline, LayoutArticleEmptyBinding includeLayoutEmpty,
      LayoutArticleEmptyBinding includeRecyclerEmpty, ImageView ivError,
      LayoutBottomTabPageTitleBinding layoutTitle, SmartRefreshLayout refreshLayout,
      RecyclerView rvArticles, TextView tvError, View vLine1, View vLine2, View view1, View view2,
      View view3, View view4, View view5, View view6, View viewImage11, View viewImage12,
      View viewImage13, View viewImage14, View viewImage15, View viewImage16, View viewImage17,
      View viewImage21, View viewImage22, View viewImage23, View viewImage24, View viewImage25,
      View viewImage26, View viewImage27, View viewImage31, View viewImage32, View viewImage33,
      View viewImage34, View viewImage35, View viewImage36, View viewImage37) {
    // The base constructor must run before the assignments, and each reference is then fixed for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnError = btnError;
    this.clShimmerBanner = clShimmerBanner;
    this.flBannerContainer = flBannerContainer;
    this.groupBanner = groupBanner;
    this.guideline = guideline;
    this.includeLayoutEmpty = includeLayoutEmpty;
    this.includeRecyclerEmpty = includeRecyclerEmpty;
    this.ivError = ivError;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.rvArticles = rvArticles;
    this.tvError = tvError;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewImage11 = viewImage11;
    this.viewImage12 = viewImage12;
    this.viewImage13 = viewImage13;
    this.viewImage14 = viewImage14;
    this.viewImage15 = viewImage15;
    this.viewImage16 = viewImage16;
    this.viewImage17 = viewImage17;
    this.viewImage21 = viewImage21;
    this.viewImage22 = viewImage22;
    this.viewImage23 = viewImage23;
    this.viewImage24 = viewImage24;
    this.viewImage25 = viewImage25;
    this.viewImage26 = viewImage26;
    this.viewImage27 = viewImage27;
    this.viewImage31 = viewImage31;
    this.viewImage32 = viewImage32;
    this.viewImage33 = viewImage33;
    this.viewImage34 = viewImage34;
    this.viewImage35 = viewImage35;
    this.viewImage36 = viewImage36;
    this.viewImage37 = viewImage37;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the new model is applied on
   * the next binding pass.
   */
  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here; the layout id is fixed, so the returned binding always wraps
    // fragment_article.
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, null, false, component);
  }

  /**
   * The view must already be the root of an inflated fragment_article layout; the default
   * component is used.
   */
  public static FragmentArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding from the layout id; the cast holds only because that id
    // maps to this class.
    return (FragmentArticleBinding)bind(component, view, R.layout.fragment_article);
  }
}
