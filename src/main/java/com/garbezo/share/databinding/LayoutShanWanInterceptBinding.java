/*
 * Binds the views of the layout_shan_wan_intercept layout, a ConstraintLayout root holding three
 * image views, a LinearLayout, a RecyclerView and two text views, into one object. Both inflate
 * methods end in bind, and callers holding an already inflated tree can call bind directly. bind
 * resolves each child by ID and only then calls the private constructor, so a returned binding
 * holds all seven child references non-null and fixed from creation. getRoot returns the top view
 * for placing in a window or parent.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutShanWanInterceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llInterceptCount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvView;

  private LayoutShanWanInterceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llInterceptCount, @NonNull RecyclerView rv, @NonNull TextView tvTotal,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.llInterceptCount = llInterceptCount;
    this.rv = rv;
    this.tvTotal = tvTotal;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShanWanInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShanWanInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent and leaves the adding to the next step; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_shan_wan_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShanWanInterceptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_intercept_count;
      LinearLayout llInterceptCount = rootView.findViewById(id);
      if (llInterceptCount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LayoutShanWanInterceptBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          ivTitle, llInterceptCount, rv, tvTotal, tvView);
    }
    // id still holds the ID of the lookup that failed: if iv_close and iv_icon are found but
    // iv_title is not, id equals R.id.iv_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
