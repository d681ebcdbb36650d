/*
 * Wraps the item_flod_slide_image_area layout, a ConstraintLayout root with a StackRecyclerView
 * and a title area. bind finds the list by ID and reuses the root view as the root field. It hands
 * the title area view to ItemHomePageTitleBinding.bind, so its inner views come through topArea.
 * inflate only creates the tree before calling bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.stack.StackRecyclerView;
import com.selvavia.shell.R;

public final class ItemFlodSlideImageAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StackRecyclerView recyclerView;

  /**
   * Same object that getRoot returns; bind takes it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemFlodSlideImageAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackRecyclerView recyclerView, @NonNull ConstraintLayout root,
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
  public static ItemFlodSlideImageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlodSlideImageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flod_slide_image_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlodSlideImageAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      StackRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast comes before the topArea lookup, so a root of the wrong type throws
      // ClassCastException even when topArea is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The topArea view is handed over only after it was found; failures inside the nested bind
      // do not pass through the missing-ID handling below.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemFlodSlideImageAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
