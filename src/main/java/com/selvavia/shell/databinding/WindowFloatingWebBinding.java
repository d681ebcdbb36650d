/*
 * Gives typed access to the window_floating_web layout: a FrameLayout root holding a BridgeWebView
 * from the jsbridge library. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up floating_window_web by ID and exposes the root a second time as
 * floatingWindowWebLayout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selvavia.shell.R;

public final class WindowFloatingWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView floatingWindowWeb;

  @NonNull
  public final FrameLayout floatingWindowWebLayout;

  /**
   * Both FrameLayout arguments receive the same object from bind.
   */
  private WindowFloatingWebBinding(@NonNull FrameLayout rootView,
      @NonNull BridgeWebView floatingWindowWeb, @NonNull FrameLayout floatingWindowWebLayout) {
    this.rootView = rootView;
    this.floatingWindowWeb = floatingWindowWeb;
    this.floatingWindowWebLayout = floatingWindowWebLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFloatingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFloatingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_floating_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowFloatingWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The web view is the only child found by ID, so it is the only view whose absence produces
      // the missing-view exception.
      id = R.id.floating_window_web;
      BridgeWebView floatingWindowWeb = rootView.findViewById(id);
      if (floatingWindowWeb == null) {
        break missingId;
      }

      // This field is the root itself rather than a looked-up child. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout floatingWindowWebLayout = (FrameLayout) rootView;

      return new WindowFloatingWebBinding((FrameLayout) rootView, floatingWindowWeb,
          floatingWindowWebLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
