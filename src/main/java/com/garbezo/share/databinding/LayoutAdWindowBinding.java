/*
 * Binds the layout_ad_window view tree: a title with a divider line under it, several TextViews
 * used as buttons or labels, a LinearLayout and a RelativeLayout. bind looks up all eight children
 * in a fixed order and returns one holder only if every lookup succeeds. Callers then reach each
 * part through the public fields and the ConstraintLayout root.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutAdWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any View subclass with this id passes the lookup.
   */
  @NonNull
  public final View adTitleBottomLine;

  @NonNull
  public final TextView adWindowTitle;

  @NonNull
  public final TextView btnAdClose;

  @NonNull
  public final TextView btnAdCloseTimer;

  @NonNull
  public final TextView btnAdShow;

  @NonNull
  public final LinearLayout realBtnAdClose;

  @NonNull
  public final TextView textAdReasonConfirm;

  @NonNull
  public final RelativeLayout viewAdClose;

  private LayoutAdWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View adTitleBottomLine,
      @NonNull TextView adWindowTitle, @NonNull TextView btnAdClose,
      @NonNull TextView btnAdCloseTimer, @NonNull TextView btnAdShow,
      @NonNull LinearLayout realBtnAdClose, @NonNull TextView textAdReasonConfirm,
      @NonNull RelativeLayout viewAdClose) {
    this.rootView = rootView;
    this.adTitleBottomLine = adTitleBottomLine;
    this.adWindowTitle = adWindowTitle;
    this.btnAdClose = btnAdClose;
    this.btnAdCloseTimer = btnAdCloseTimer;
    this.btnAdShow = btnAdShow;
    this.realBtnAdClose = realBtnAdClose;
    this.textAdReasonConfirm = textAdReasonConfirm;
    this.viewAdClose = viewAdClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below runs only when attachToParent is true, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was not found. Checks run in
    // declaration order, from the divider line to the close area.
    missingId: {
      id = R.id.ad_title_bottom_line;
      View adTitleBottomLine = rootView.findViewById(id);
      if (adTitleBottomLine == null) {
        break missingId;
      }

      id = R.id.ad_window_title;
      TextView adWindowTitle = rootView.findViewById(id);
      if (adWindowTitle == null) {
        break missingId;
      }

      id = R.id.btn_ad_close;
      TextView btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.btn_ad_close_timer;
      TextView btnAdCloseTimer = rootView.findViewById(id);
      if (btnAdCloseTimer == null) {
        break missingId;
      }

      id = R.id.btn_ad_show;
      // findViewById casts to the declared type, so a view with this id that is not a TextView
      // throws ClassCastException instead of returning null.
      TextView btnAdShow = rootView.findViewById(id);
      if (btnAdShow == null) {
        break missingId;
      }

      id = R.id.real_btn_ad_close;
      LinearLayout realBtnAdClose = rootView.findViewById(id);
      if (realBtnAdClose == null) {
        break missingId;
      }

      id = R.id.text_ad_reason_confirm;
      TextView textAdReasonConfirm = rootView.findViewById(id);
      if (textAdReasonConfirm == null) {
        break missingId;
      }

      id = R.id.view_ad_close;
      RelativeLayout viewAdClose = rootView.findViewById(id);
      if (viewAdClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; any other root type throws ClassCastException.
      return new LayoutAdWindowBinding((ConstraintLayout) rootView, adTitleBottomLine,
          adWindowTitle, btnAdClose, btnAdCloseTimer, btnAdShow, realBtnAdClose,
          textAdReasonConfirm, viewAdClose);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
