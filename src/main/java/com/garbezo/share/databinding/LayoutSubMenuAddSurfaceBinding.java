/*
 * Binds the layout_sub_menu_add_surface layout, whose root is a LinearLayout holding a
 * RecyclerView and three text views. inflate builds the view tree from the layout and passes it to
 * bind, which finds the four children by ID and builds an instance only when all are present.
 * Otherwise it throws, naming the first absent ID.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutSubMenuAddSurfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView surfaceList;

  @NonNull
  public final TextView titleAdd;

  @NonNull
  public final TextView titleIcon;

  @NonNull
  public final TextView titleName;

  private LayoutSubMenuAddSurfaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView surfaceList, @NonNull TextView titleAdd, @NonNull TextView titleIcon,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.surfaceList = surfaceList;
    this.titleAdd = titleAdd;
    this.titleIcon = titleIcon;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubMenuAddSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubMenuAddSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_menu_add_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubMenuAddSurfaceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.surface_list;
      // Lookups run in a fixed order: surface_list, titleAdd, titleIcon, titleName. Only the first
      // absent one is reported, even if several are missing.
      RecyclerView surfaceList = rootView.findViewById(id);
      if (surfaceList == null) {
        break missingId;
      }

      id = R.id.titleAdd;
      TextView titleAdd = rootView.findViewById(id);
      if (titleAdd == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      TextView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a tree whose top view is another type throws
      // ClassCastException.
      return new LayoutSubMenuAddSurfaceBinding((LinearLayout) rootView, surfaceList, titleAdd,
          titleIcon, titleName);
    }
    // getResourceName turns the stored int ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
