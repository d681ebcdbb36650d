/*
 * Holds a typed reference to a single-image layout: the root ConstraintLayout and one
 * ShapeableImageView. Inflating hands the root to bind, which finds the image by id and throws,
 * naming that id, when it is absent.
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

public final class ItemCardLanePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView poster;

  private ItemCardLanePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView poster) {
    this.rootView = rootView;
    this.poster = poster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLanePicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are ignored and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLanePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attaching happens after inflation so the returned
    // view is this item's root.
    View root = inflater.inflate(R.layout.item_card_lane_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLanePicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.poster;
      ShapeableImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      // Reaching this point means poster was found; the cast still requires a ConstraintLayout
      // root.
      return new ItemCardLanePicBinding((ConstraintLayout) rootView, poster);
    }
    // Only one id is tried, so a failure here always names poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
