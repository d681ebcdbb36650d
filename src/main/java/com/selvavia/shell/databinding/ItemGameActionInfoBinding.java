/*
 * Binds the item_game_action_info layout, a ConstraintLayout root with a RecyclerView of actions,
 * an icon and a name. inflate creates the views and passes them to bind, which resolves the three
 * IDs in order and builds the binding only when none is null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameActionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private ItemGameActionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actions, @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.actions = actions;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameActionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameActionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the root's layout
    // params; the add below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_game_action_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameActionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is actions, icon, name; the first missing one decides the error, even if later
      // ones are absent too.
      id = R.id.actions;
      RecyclerView actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ItemGameActionInfoBinding((ConstraintLayout) rootView, actions, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
