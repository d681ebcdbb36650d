/*
 * Gives typed access to the window_floating_close layout: a ConstraintLayout root and its
 * floating_window_close image view. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up that one child and wraps it with the root in an immutable instance, throwing
 * if the child is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class WindowFloatingCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingWindowClose;

  private WindowFloatingCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingWindowClose) {
    this.rootView = rootView;
    this.floatingWindowClose = floatingWindowClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFloatingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFloatingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. The view is attached only
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.window_floating_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowFloatingCloseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.floating_window_close;
      ImageView floatingWindowClose = rootView.findViewById(id);
      if (floatingWindowClose == null) {
        break missingId;
      }

      return new WindowFloatingCloseBinding((ConstraintLayout) rootView, floatingWindowClose);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
