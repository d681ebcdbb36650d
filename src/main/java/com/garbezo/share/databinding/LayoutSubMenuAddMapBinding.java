/*
 * Binds the layout_sub_menu_add_map layout, a ConstraintLayout root with a button and a
 * RecyclerView, into one object with fixed non-null references. Both inflate methods end in bind,
 * which looks up the two children by ID before building the instance; callers holding an inflated
 * tree can call bind directly.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutSubMenuAddMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RecyclerView mapList;

  private LayoutSubMenuAddMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOK,
      @NonNull RecyclerView mapList) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.mapList = mapList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubMenuAddMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubMenuAddMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens below when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sub_menu_add_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubMenuAddMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.map_list;
      RecyclerView mapList = rootView.findViewById(id);
      if (mapList == null) {
        break missingId;
      }

      return new LayoutSubMenuAddMapBinding((ConstraintLayout) rootView, btnOK, mapList);
    }
    // id names whichever lookup failed, so if btnOK is found but map_list is not, the message
    // names the map_list resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
