/*
 * Binds the layout_sub_menu_shanwan layout, a ConstraintLayout root with an icon, a LinearLayout,
 * a RecyclerView and two text views. Calls flow from either inflate method into bind, which
 * resolves the five children by ID in order and passes them to the private constructor, so a
 * returned binding always has every field set. A tree lacking any of the IDs produces a
 * NullPointerException naming the first one absent, never a partial binding.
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

public final class LayoutSubMenuShanwanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInterceptCount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvView;

  private LayoutSubMenuShanwanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llInterceptCount, @NonNull RecyclerView rv,
      @NonNull TextView tvTotal, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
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
  public static LayoutSubMenuShanwanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubMenuShanwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from that parent;
    // addView below then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sub_menu_shanwan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubMenuShanwanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutSubMenuShanwanBinding((ConstraintLayout) rootView, ivIcon, llInterceptCount,
          rv, tvTotal, tvView);
    }
    // If iv_icon and ll_intercept_count are found but rv is not, id equals R.id.rv here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
