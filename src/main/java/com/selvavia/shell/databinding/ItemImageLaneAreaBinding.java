/*
 * Binds an image lane area with a ConstraintLayout root, a horizontal list under the recyclerView
 * id and an included title section. Inflating goes through bind, which checks recyclerView, casts
 * the root, checks topArea and builds the nested title binding from that view. It throws with the
 * name of the first missing id. The finished binding holds the root twice: once as the private
 * rootView and once as the public root field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemImageLaneAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * Always the same instance as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemImageLaneAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestHorizontalRecycleView recyclerView, @NonNull ConstraintLayout root,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and the add below does the
    // attaching, so bind receives the area's root rather than the parent.
    View root = inflater.inflate(R.layout.item_image_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLaneAreaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = (NestHorizontalRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, and this can happen
      // only after recyclerView was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemImageLaneAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
