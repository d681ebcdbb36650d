/*
 * Wraps a layout_mod_expand_item view, an ImageView and a title TextView under a ConstraintLayout
 * root, in typed fields. Both inflate paths lead to bind, which checks the two ids in order and
 * fails on the first one missing, so callers get either a complete binding or an exception.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutModExpandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modExpandItemCheckbox;

  @NonNull
  public final TextView modExpandItemTitle;

  private LayoutModExpandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modExpandItemCheckbox, @NonNull TextView modExpandItemTitle) {
    this.rootView = rootView;
    this.modExpandItemCheckbox = modExpandItemCheckbox;
    this.modExpandItemTitle = modExpandItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // passing parent to inflate also lets its LayoutParams apply to the root.
    View root = inflater.inflate(R.layout.layout_mod_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModExpandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks the checkbox id before the title id; the value left in id by the break tells the code
    // after the block which of the two was not found.
    missingId: {
      id = R.id.mod_expand_item_checkbox;
      ImageView modExpandItemCheckbox = rootView.findViewById(id);
      if (modExpandItemCheckbox == null) {
        break missingId;
      }

      id = R.id.mod_expand_item_title;
      TextView modExpandItemTitle = rootView.findViewById(id);
      if (modExpandItemTitle == null) {
        break missingId;
      }

      return new LayoutModExpandItemBinding((ConstraintLayout) rootView, modExpandItemCheckbox,
          modExpandItemTitle);
    }
    // Converts the failing id to its resource name for the exception text, so the message shows a
    // name ending in id/mod_expand_item_title, for example, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
