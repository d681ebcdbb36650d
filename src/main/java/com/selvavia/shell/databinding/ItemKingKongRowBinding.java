/*
 * Binds the item_king_kong_row layout, holding an area view, an image and a name text under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind checks the three ids
 * in order and either returns the holder or throws for the first one missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemKingKongRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View area;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Private; its values arrive only from bind, after each lookup returned non-null.
   */
  private ItemKingKongRowBinding(@NonNull ConstraintLayout rootView, @NonNull View area,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.area = area;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingKongRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingKongRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_king_kong_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingKongRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // findViewById also matches the root itself, so a root that carries the area id would
      // satisfy this lookup.
      id = R.id.area;
      View area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemKingKongRowBinding((ConstraintLayout) rootView, area, icon, name);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
