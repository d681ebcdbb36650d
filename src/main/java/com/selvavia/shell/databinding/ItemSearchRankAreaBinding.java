/*
 * Binds a view built from the item_search_rank_area layout, a ConstraintLayout root holding a
 * single NestHorizontalRecycleView. Inflation always ends in bind, which finds that list by id and
 * either returns a binding holding it or throws an exception that names the missing id.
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

public final class ItemSearchRankAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView rvList;

  private ItemSearchRankAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestHorizontalRecycleView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_rank_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      // findViewById is generic, so the cast to NestHorizontalRecycleView happens on assignment; a
      // view with this id of another type fails with ClassCastException, not the missing-view
      // message.
      NestHorizontalRecycleView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ItemSearchRankAreaBinding((ConstraintLayout) rootView, rvList);
    }
    // Reached only through the break above, so id is R.id.rv_list and getResourceName gives its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
