/*
 * Binds the package-check row layout: a ConstraintLayout root holding a plain View named line and
 * four TextViews. Callers go through inflate, or pass an already inflated root to bind. bind
 * resolves the five children in order and builds the holder only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGamePackageCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemGamePackageCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvDownload, @NonNull TextView tvItemDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvDownload = tvDownload;
    this.tvItemDesc = tvItemDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePackageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then has none of its layout_
    // attributes applied until a parent gives it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePackageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_package_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePackageCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById also checks rootView itself, so the lookups below cover the root and all its
    // descendants; the first null result ends the block.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGamePackageCheckBinding((ConstraintLayout) rootView, line, tvDownload,
          tvItemDesc, tvStatus, tvTitle);
    }
    // id is the one whose lookup returned null, e.g. R.id.tv_status when tv_download and
    // tv_item_desc were found but tv_status was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
