/*
 * Wraps the window_dismiss layout, whose root FrameLayout is itself the bound view named content.
 * The inflate overloads inflate the layout and pass the root to bind, which performs no child
 * lookup.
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

public final class WindowDismissBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private WindowDismissBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDismissBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the casts below are
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root are the same object, so changes made through either one affect a single
    // view. The cast throws ClassCastException for a root that is not a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new WindowDismissBinding((FrameLayout) rootView, content);
  }
}
