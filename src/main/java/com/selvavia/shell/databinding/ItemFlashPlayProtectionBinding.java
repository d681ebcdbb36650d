/*
 * Exposes the divider, switch and title of the item_flash_play_protection layout, whose root is a
 * ConstraintLayout. inflate creates the views, and bind checks that each of the three IDs resolves
 * before building the binding, so a binding never holds a null view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemFlashPlayProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Switch option;

  @NonNull
  public final TextView title;

  private ItemFlashPlayProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Switch option, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashPlayProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashPlayProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater; instead the root is added to parent afterwards, so
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flash_play_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashPlayProtectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, option, title; if both option and title are missing, the
    // error names option because the break happens at the first null.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option;
      Switch option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemFlashPlayProtectionBinding((ConstraintLayout) rootView, divider, option,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
