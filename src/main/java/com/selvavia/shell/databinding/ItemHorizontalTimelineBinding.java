/*
 * Holds a timeline entry's views so callers reach each one through a typed field. The entry has a
 * circle marker, left and right line views, an icon, an indicator row, and three labels for title,
 * name and status. inflate creates the view tree and passes it to bind. bind resolves all eight
 * children by id in a fixed order and constructs the holder only when every one is found;
 * otherwise it throws with the resource name of the first absent id. getRoot returns the root
 * ConstraintLayout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class ItemHorizontalTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because bind reads it without a narrower type. The same holds for
   * vLineLeft and vLineRight.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * Private, so only bind creates instances, and bind passes nothing that failed its null checks.
   */
  private ItemHorizontalTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View circle,
      @NonNull GameIconView ivIcon, @NonNull LinearLayout llIndicator, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View vLineLeft,
      @NonNull View vLineRight) {
    this.rootView = rootView;
    this.circle = circle;
    this.ivIcon = ivIcon;
    this.llIndicator = llIndicator;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root comes back detached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve while attaching stays off. The
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // circle is checked first and v_line_right last. A layout lacking both therefore reports
    // circle.
    missingId: {
      id = R.id.circle;
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.v_line_left;
      View vLineLeft = rootView.findViewById(id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = rootView.findViewById(id);
      if (vLineRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after every lookup has passed.
      return new ItemHorizontalTimelineBinding((ConstraintLayout) rootView, circle, ivIcon,
          llIndicator, tvName, tvStatus, tvTitle, vLineLeft, vLineRight);
    }
    // The failure is raised as NullPointerException carrying the resource name, such as the entry
    // for tv_status when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
