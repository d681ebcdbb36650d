/*
 * Wraps the layout_bottom_tab_red_dot layout, whose FrameLayout root has no child views bound, so
 * the binding holds only the root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutBottomTabRedDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBottomTabRedDotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_tab_red_dot, parent, false);
    // Attachment is done by hand after inflating with the parent, so a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabRedDotBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation; a root that is not
    // a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBottomTabRedDotBinding((FrameLayout) rootView);
  }
}
