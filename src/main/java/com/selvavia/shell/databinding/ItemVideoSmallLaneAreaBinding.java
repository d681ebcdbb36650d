/*
 * Binds the item_video_small_lane_area layout. Its fields match the medium lane binding: a Lottie
 * loading view, a NestHorizontalRecycleView and a nested title binding. Each inflate overload ends
 * in bind, which fetches children by id, wraps the top area view in its own binding, and builds
 * the result only after every step succeeds. The first missing id aborts with a
 * NullPointerException.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemVideoSmallLaneAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * Typed as ItemHomePageTitleBinding, so this binding owns a second binding over a subtree of its
   * own root.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemVideoSmallLaneAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading,
      @NonNull NestHorizontalRecycleView recyclerView,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.recyclerView = recyclerView;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSmallLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSmallLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_small_lane_area, parent, false);
    if (attachToParent) {
      // addView runs only after inflating with attachToRoot false; if both happened, the view
      // would be attached twice.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSmallLaneAreaBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // Each lookup stores its id first, so when a lookup returns null and breaks out, id still
    // names the view that was looked for.
    missingId: {
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The raw topArea view is only used to build this binding and is not kept as a field.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      // rootView is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here.
      return new ItemVideoSmallLaneAreaBinding((ConstraintLayout) rootView, lottieLoading,
          recyclerView, binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
