/*
 * Gives typed access to the recycler_game_classify_list_grid layout, whose root is a LinearLayout.
 * inflate builds the tree, and bind resolves its two required children, an icon and a name. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class RecyclerGameClassifyListGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final TextView tvName;

  private RecyclerGameClassifyListGridBinding(@NonNull LinearLayout rootView,
      @NonNull GameIconView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameClassifyListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameClassifyListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout params, and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_game_classify_list_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameClassifyListGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // iv_icon is checked before tv_name, so if both are missing the message names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      // The generic lookup casts to GameIconView at this assignment, so a differently typed view
      // under iv_icon throws ClassCastException.
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast fails.
      return new RecyclerGameClassifyListGridBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
