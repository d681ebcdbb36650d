/*
 * Binds the item_verticl_timeline_area layout: a plain RecyclerView for a fixed column, a
 * NestHorizontalRecycleView, and the root. bind finds the two lists by id in order and throws on
 * the first that is absent. The root field is filled from rootView itself, not found by id, so it
 * cannot be reported missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemVerticlTimelineAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fixColumnArea;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * Holds the same object as rootView, so root and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemVerticlTimelineAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fixColumnArea, @NonNull NestHorizontalRecycleView recyclerView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.fixColumnArea = fixColumnArea;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticlTimelineAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticlTimelineAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_verticl_timeline_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticlTimelineAreaBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      id = R.id.fixColumnArea;
      // The generic findViewById casts on assignment; if this id names a view that is not a
      // RecyclerView, it throws ClassCastException rather than taking the missing-id path.
      RecyclerView fixColumnArea = rootView.findViewById(id);
      if (fixColumnArea == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root's own id is not searched for, since findViewById would just return the root;
      // rootView is cast instead, so a non-ConstraintLayout root throws here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemVerticlTimelineAreaBinding((ConstraintLayout) rootView, fixColumnArea,
          recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
