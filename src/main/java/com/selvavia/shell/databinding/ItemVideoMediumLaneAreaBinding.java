/*
 * Binds the item_video_medium_lane_area layout: a Lottie loading animation, a
 * NestHorizontalRecycleView list and a nested title binding for the top area. inflate builds the
 * tree, attaches it if asked, and passes it to bind. bind resolves lottieLoading, recyclerView and
 * topArea in that order, wrapping topArea in ItemHomePageTitleBinding. On the first id not found,
 * it throws a NullPointerException naming it.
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

public final class ItemVideoMediumLaneAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to a LottieAnimationView; if this id names another view class in the layout, the lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemVideoMediumLaneAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoMediumLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMediumLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_medium_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMediumLaneAreaBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // Three lookups run in turn; a null at any step breaks out with id set to that step, so with
    // lottieLoading and topArea both absent only lottieLoading is named.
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
      // The nested bind runs only after all three views exist; an exception thrown inside it
      // escapes directly, bypassing the missing-id message.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemVideoMediumLaneAreaBinding((ConstraintLayout) rootView, lottieLoading,
          recyclerView, binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resolved name, so the message ends with the full
    // resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
