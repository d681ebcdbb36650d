/*
 * Binds the three views of layout_leading_window, one ImageView and two TextViews, to final
 * fields. The inflate methods create the layout and pass its root to bind, which looks up each id
 * under the root and throws a NullPointerException naming the first absent one, so a returned
 * binding always has all three fields set.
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

public final class LayoutLeadingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeading;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private LayoutLeadingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeading, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivLeading = ivLeading;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeadingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeadingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so root is always the layout's top view,
    // never parent, when it reaches bind.
    View root = inflater.inflate(R.layout.layout_leading_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeadingWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_tip_1 is absent, break leaves the block with id still equal to R.id.tv_tip_1, and the
    // message below names it; tv_tip_2 is then never searched.
    missingId: {
      id = R.id.iv_leading;
      ImageView ivLeading = rootView.findViewById(id);
      if (ivLeading == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new LayoutLeadingWindowBinding((ConstraintLayout) rootView, ivLeading, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
