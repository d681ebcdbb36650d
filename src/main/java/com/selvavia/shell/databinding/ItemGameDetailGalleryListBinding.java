/*
 * Binds item_game_detail_gallery_list, a ConstraintLayout with a gallery RecyclerView and a title
 * TextView. inflate builds and optionally attaches the tree, then bind resolves both children. It
 * returns a binding only when each child is present and otherwise throws a NullPointerException
 * that names the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailGalleryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryRv;

  @NonNull
  public final TextView titleTv;

  private ItemGameDetailGalleryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galleryRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.galleryRv = galleryRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // expects; addView handles attaching.
    View root = inflater.inflate(R.layout.item_game_detail_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailGalleryListBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      // If galleryRv is missing, the block exits at once, titleTv is never looked up, and the
      // error names galleryRv.
      id = R.id.galleryRv;
      RecyclerView galleryRv = rootView.findViewById(id);
      if (galleryRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemGameDetailGalleryListBinding((ConstraintLayout) rootView, galleryRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
