/*
 * Binds the item_custom_page_title layout, a ConstraintLayout root with one required
 * ShapeableImageView. inflate builds the layout and calls bind, which either returns a binding
 * holding that image view or throws naming its ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class ItemCustomPageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  private ItemCustomPageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout root. Any attachment
    // happens next.
    View root = inflater.inflate(R.layout.item_custom_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's ID is written in camelCase, unlike the snake_case IDs in the other layouts.
      // The constant must match it exactly.
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // Reached only when ivThumb exists. rootView must be a ConstraintLayout, or the cast throws.
      return new ItemCustomPageTitleBinding((ConstraintLayout) rootView, ivThumb);
    }
    // With one lookup, a failure here always names R.id.ivThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
