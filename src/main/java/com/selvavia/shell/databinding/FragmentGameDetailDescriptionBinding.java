/*
 * Abstract data-binding base for the description layout, exposing its single RecyclerView. Unlike
 * the article binding, it declares no bindable variable or setter. Its bind and inflate overloads
 * all end in ViewDataBinding's bind or inflateInternal for fragment_game_detail_description, using
 * DataBindingUtil's default component when none is given.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavia.shell.R;

public abstract class FragmentGameDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDescription;

  /**
   * The single RecyclerView comes from the subclass's bindings array and never changes.
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected FragmentGameDetailDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDescription = rvDescription;
  }

  public static FragmentGameDetailDescriptionBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component, so both bind paths share
    // one code path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static FragmentGameDetailDescriptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_game_detail_description, the
    // layout id passed to bind.
    return (FragmentGameDetailDescriptionBinding)bind(bindingComponent, view, R.layout.fragment_game_detail_description);
  }

  /**
   * Inflates the layout using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGameDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged to inflateInternal, which inflates and binds in one
    // call.
    return ViewDataBinding.<FragmentGameDetailDescriptionBinding>inflateInternal(inflater, R.layout.fragment_game_detail_description, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent using the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGameDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGameDetailDescriptionBinding>inflateInternal(inflater, R.layout.fragment_game_detail_description, null, false, component);
  }
}
