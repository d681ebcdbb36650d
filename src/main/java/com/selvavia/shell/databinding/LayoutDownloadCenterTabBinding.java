/*
 * Binds the download-center tab layout, a ConstraintLayout root with a red-dot image and two text
 * views, to typed fields. bind looks them up in the order iv_red_dot, tv_count, tv_title and
 * throws NullPointerException with the resource name of the first one missing. inflate only
 * creates the tree before calling bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutDownloadCenterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvCount;

  /**
   * Found by the id tv_title, which the bottom-tab title layout also uses; the lookup searches
   * only under this root, so the two do not clash.
   */
  @NonNull
  public final TextView tvTitle;

  private LayoutDownloadCenterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedDot, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_download_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadCenterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_red_dot;
      ImageView ivRedDot = rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root view that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutDownloadCenterTabBinding((ConstraintLayout) rootView, ivRedDot, tvCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
