/*
 * Wraps the item_owned_game_divider layout. The binding exposes only its ConstraintLayout root and
 * looks up no child views. inflate builds the tree; bind only checks for null and casts.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemOwnedGameDividerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemOwnedGameDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnedGameDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnedGameDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_owned_game_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnedGameDividerBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException whose message is the parameter name,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up, so any root is accepted as long as it is a ConstraintLayout; any
    // other type throws ClassCastException.
    return new ItemOwnedGameDividerBinding((ConstraintLayout) rootView);
  }
}
