/*
 * Gives typed access to the views of the item_card_timeline_area layout: a horizontal recycler and
 * an included title area, which is wrapped in its own ItemHomePageTitleBinding. Both inflate
 * overloads end in bind, which returns a complete binding or throws if a required id is missing.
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

public final class ItemCardTimelineAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemCardTimelineAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCardTimelineAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTimelineAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so inflate returns the layout's own root rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_card_timeline_area, parent, false);
    // Passing true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTimelineAreaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, and the exception
    // below names that view.
    missingId: {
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
      ItemHomePageTitleBinding bindingTopArea = ItemHomePageTitleBinding.bind(topArea);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCardTimelineAreaBinding((ConstraintLayout) rootView, recyclerView,
          bindingTopArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
