/*
 * Declares the data-binding type for the layout_article_empty layout. It holds one nullable
 * Integer variable, read through getVisibility and written through the abstract setVisibility; the
 * concrete subclass pushes that value to the views. The static inflate and bind overloads either
 * inflate that layout or attach to an existing view. Each ends in a ViewDataBinding helper with
 * the layout resource fixed.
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

import com.selvavia.shell.R;

public abstract class LayoutArticleEmptyBinding extends ViewDataBinding {
  /**
   * Null until setVisibility is first called; the getter returns the field as stored, so callers
   * see null rather than a default of zero.
   */
  @Bindable
  protected Integer mVisibility;

  protected LayoutArticleEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisibility(@Nullable Integer visibility);

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static LayoutArticleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so ordinary callers never pass one to the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArticleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutArticleEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArticleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArticleEmptyBinding>inflateInternal(inflater, R.layout.layout_article_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutArticleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // container until it is added somewhere.
    return ViewDataBinding.<LayoutArticleEmptyBinding>inflateInternal(inflater, R.layout.layout_article_empty, null, false, component);
  }

  @Deprecated
  public static LayoutArticleEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the library returns for this layout id.
    return (LayoutArticleEmptyBinding)bind(component, view, R.layout.layout_article_empty);
  }
}
