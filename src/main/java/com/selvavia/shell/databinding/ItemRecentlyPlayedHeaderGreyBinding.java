/*
 * Wraps the item_recently_played_header_grey layout. The binding gives access only to its
 * ConstraintLayout root and binds no children. inflate produces the view, and bind checks it for
 * null and casts it.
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

public final class ItemRecentlyPlayedHeaderGreyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemRecentlyPlayedHeaderGreyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyPlayedHeaderGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyPlayedHeaderGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_played_header_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyPlayedHeaderGreyBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the parameter name, before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without any child lookups, the only requirement is that the root is a ConstraintLayout;
    // otherwise the cast throws ClassCastException.
    return new ItemRecentlyPlayedHeaderGreyBinding((ConstraintLayout) rootView);
  }
}
