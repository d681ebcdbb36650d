/*
 * Binds a lane area whose root is a LinearLayout holding a horizontal list and an included title
 * section. bind first casts the root, then requires the rv and topArea ids. The topArea view is
 * passed to ItemHomePageTitleBinding.bind, so the nested binding is built before this one, and any
 * exception from that call ends this bind as well.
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

public final class ItemIconCardLaneAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestHorizontalRecycleView rv;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemIconCardLaneAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull NestHorizontalRecycleView rv, @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.root = root;
    this.rv = rv;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconCardLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconCardLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_card_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconCardLaneAreaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv;
      NestHorizontalRecycleView rv = (NestHorizontalRecycleView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topArea;
      // Kept as a plain View because it is only handed to the nested binding's bind, not used as a
      // specific widget here.
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemIconCardLaneAreaBinding((LinearLayout) rootView, root, rv, binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
