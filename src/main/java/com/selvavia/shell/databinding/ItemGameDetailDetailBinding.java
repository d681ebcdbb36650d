/*
 * Binds item_game_detail_detail, a layout whose root is itself a RecyclerView, so no child lookup
 * is done and the root and recyclerView fields point at the same object.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemGameDetailDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView when asked, so bind receives the
    // RecyclerView root rather than the parent.
    View root = inflater.inflate(R.layout.item_game_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDetailBinding bind(@NonNull View rootView) {
    // With no child to find, the only failure checked is a missing root view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here, before any binding is
    // created.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemGameDetailDetailBinding((RecyclerView) rootView, recyclerView);
  }
}
