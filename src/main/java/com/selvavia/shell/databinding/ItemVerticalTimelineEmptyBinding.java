/*
 * Wraps the root of the item_vertical_timeline_empty layout, which exposes no child views. Both
 * inflate overloads end in bind, which only null-checks and casts, so getRoot is the sole way to
 * reach the view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

import java.util.Objects;

public final class ItemVerticalTimelineEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVerticalTimelineEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalTimelineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalTimelineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params
    // without attaching; attaching happens by hand below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_timeline_empty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalTimelineEmptyBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemVerticalTimelineEmptyBinding((ConstraintLayout) rootView);
  }
}
