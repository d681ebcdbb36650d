/*
 * Binds the permission row layout, exposing an ImageView, a LinearLayout and a TextView below a
 * ConstraintLayout root. inflate loads the layout and hands its root to bind. bind looks up the
 * three children in order, and the first one absent aborts with a NullPointerException carrying
 * its resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGamePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hintIv;

  /**
   * Typed as LinearLayout, a ViewGroup, so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout permissionDetailLl;

  @NonNull
  public final TextView permissionNameTV;

  private ItemGamePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hintIv,
      @NonNull LinearLayout permissionDetailLl, @NonNull TextView permissionNameTV) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.permissionDetailLl = permissionDetailLl;
    this.permissionNameTV = permissionNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; passing true would return
    // parent instead, and bind below would then search and cast the parent.
    View root = inflater.inflate(R.layout.item_game_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = rootView.findViewById(id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.permissionDetailLl;
      LinearLayout permissionDetailLl = rootView.findViewById(id);
      if (permissionDetailLl == null) {
        break missingId;
      }

      id = R.id.permissionNameTV;
      TextView permissionNameTV = rootView.findViewById(id);
      if (permissionNameTV == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemGamePermissionBinding((ConstraintLayout) rootView, hintIv, permissionDetailLl,
          permissionNameTV);
    }
    // getResourceName gives the package:type/entry name for the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
