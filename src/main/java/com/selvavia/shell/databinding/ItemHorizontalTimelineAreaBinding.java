/*
 * Binds a section layout that pairs a nested title block with a horizontal list and an indicator
 * row. bind finds the indicator LinearLayout, the list and the title container. It then hands the
 * title container to ItemHomePageTitleBinding.bind, so the title's children arrive as a nested
 * holder in topArea. The root ConstraintLayout is kept twice: as the private rootView returned by
 * getRoot, and as the public root field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemHorizontalTimelineAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * Same object as rootView, made public as a field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A holder for the included title block rather than a plain view. It is built from the view
   * found under R.id.topArea.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemHorizontalTimelineAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull NestHorizontalRecycleView recyclerView,
      @NonNull ConstraintLayout root, @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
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
  public static ItemHorizontalTimelineAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTimelineAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to resolve layout params. addView below attaches the root,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_timeline_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalTimelineAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits inside the block, after two lookups have succeeded. An absent ll_indicator
      // or recyclerView is therefore reported before a wrong root type would fail here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // Runs only once topArea has been found, so the nested bind is never handed null.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemHorizontalTimelineAreaBinding((ConstraintLayout) rootView, llIndicator,
          recyclerView, root, binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
