/*
 * Binds an image lane cell whose only required child is a ShapeableImageView with the backgroundIv
 * id. The inflate overloads create the cell from its layout and pass it to bind. bind returns a
 * binding that holds the root and that image, or throws a NullPointerException naming backgroundIv
 * when the image is absent.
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

public final class ItemImageLaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundIv;

  private ItemImageLaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backgroundIv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params, and attaching is done by
    // the add below, so inflate returns the cell's root for bind.
    View root = inflater.inflate(R.layout.item_image_lane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLaneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // With a single child the labeled block has one exit, so a missing-view error from this class
    // can only name backgroundIv.
    missingId: {
      id = R.id.backgroundIv;
      ShapeableImageView backgroundIv = (ShapeableImageView) rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after backgroundIv was found, so a wrong root
      // type throws ClassCastException here.
      return new ItemImageLaneBinding((ConstraintLayout) rootView, backgroundIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
