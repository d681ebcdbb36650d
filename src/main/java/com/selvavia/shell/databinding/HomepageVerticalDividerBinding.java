/*
 * Wraps the homepage_vertical_divider layout, which has no child views to look up, so a binding
 * holds only its root View.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class HomepageVerticalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomepageVerticalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind receives the divider view itself rather than
    // parent.
    View root = inflater.inflate(R.layout.homepage_vertical_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root of any View class because nothing is cast or searched; a null rootView is
   * rejected with a NullPointerException whose message is just "rootView".
   */
  @NonNull
  public static HomepageVerticalDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomepageVerticalDividerBinding(rootView);
  }
}
