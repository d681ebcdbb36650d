/*
 * Binds a view built from the item_slide_list_area layout, whose root is a LinearLayout holding a
 * NestHorizontalRecycleView and a topArea child. Both inflate overloads end in bind, which finds
 * the list, takes the root itself as the root field, and wraps topArea through
 * ItemHomePageTitleBinding.bind. It returns a binding holding all of these, or throws naming the
 * first id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemSlideListAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  /**
   * Holds the same LinearLayout instance as rootView, set from the cast in bind, so getRoot and
   * this field always return one object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemSlideListAreaBinding(@NonNull LinearLayout rootView,
      @NonNull NestHorizontalRecycleView recyclerView, @NonNull LinearLayout root,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideListAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideListAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent only lends layout params; attachToParent true
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_slide_list_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideListAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is stored directly rather than searched for, so it has no missing-id case; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The nested bind runs only after topArea is found, and any exception it throws propagates
      // out of this method unchanged.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemSlideListAreaBinding((LinearLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    // id still holds whichever of R.id.recyclerView or R.id.topArea failed, and getResourceName
    // turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
