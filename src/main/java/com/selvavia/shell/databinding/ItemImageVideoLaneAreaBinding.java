/*
 * Binds a lane area for images and video, made of a ConstraintLayout root, a horizontal list and
 * an included title section. bind checks recyclerView and then topArea, and builds the nested
 * title binding from the topArea view. It casts the root only while constructing the binding. The
 * first missing id is reported in a NullPointerException, and the root is reached only through
 * getRoot.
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

public final class ItemImageVideoLaneAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemImageVideoLaneAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestHorizontalRecycleView recyclerView, @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVideoLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageVideoLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the add below attaches the view, so bind
    // always receives the area's root view.
    View root = inflater.inflate(R.layout.item_image_video_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageVideoLaneAreaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = (NestHorizontalRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The nested bind runs before the root cast in the constructor call, so an exception it
      // throws appears before a wrong root type would be detected.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemImageVideoLaneAreaBinding((ConstraintLayout) rootView, recyclerView,
          binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
