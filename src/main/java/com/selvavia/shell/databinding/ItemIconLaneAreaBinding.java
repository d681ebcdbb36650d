/*
 * Binds a lane area that has a FrameLayout root, a horizontal list under the recyclerView id and
 * an included title section. bind looks up recyclerView, casts the root, then finds topArea and
 * wraps it through ItemHomePageTitleBinding.bind before storing all the parts. The first missing
 * id ends the search and is named in a NullPointerException.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemIconLaneAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * The same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemIconLaneAreaBinding(@NonNull FrameLayout rootView,
      @NonNull NestHorizontalRecycleView recyclerView, @NonNull FrameLayout root,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLaneAreaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = (NestHorizontalRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing recyclerView is reported before a wrong
      // root type is noticed, and a wrong root type throws before topArea is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The nested binding is made here, before this binding exists, so anything it throws passes
      // straight out of this bind.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemIconLaneAreaBinding((FrameLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
