/*
 * Binds the game-info row layout, holding its ConstraintLayout root plus four TextViews and two
 * ImageViews as final fields. The inflate overloads funnel into bind, which checks six ids in
 * declaration order and stops at the first absent one. A holder therefore exists only when every
 * view was found.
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

public final class ItemGameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvWrongSystem;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemGameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull ImageView arrowIv, @NonNull ImageView iconIv, @NonNull TextView infoTv,
      @NonNull TextView titleTv, @NonNull TextView tvWrongSystem) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
    this.tvWrongSystem = tvWrongSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only to build the root's layout parameters; the root is
    // added to it below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When several views are missing, only the first in this order is reported: with arrowIv and
    // infoTv both absent, the message names arrowIv.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout id is written in snake case, while the field takes the camelCase name
      // tvWrongSystem.
      id = R.id.tv_wrong_system;
      TextView tvWrongSystem = rootView.findViewById(id);
      if (tvWrongSystem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type gives
      // ClassCastException.
      return new ItemGameInfoBinding((ConstraintLayout) rootView, actionTv, arrowIv, iconIv, infoTv,
          titleTv, tvWrongSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
