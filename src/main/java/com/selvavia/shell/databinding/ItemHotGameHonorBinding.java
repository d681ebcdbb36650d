/*
 * Holds a three-slot layout with typed references to every child. Each slot has a name label, a
 * background image, a progress-view button and an icon, and only the second and third slots also
 * have holder views. inflate creates the tree and calls bind, which resolves all fourteen children
 * by id and returns the holder only when each one is found. Fields are grouped by kind, and bind
 * checks ids in that same grouped order rather than slot by slot: names 1 to 3, backgrounds first
 * to third, buttons 1 to 3, then the holders, then the icons.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemHotGameHonorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The suffixes 1, 2 and 3 here match the ids app_name1 to app_name3. The background and holder
   * fields use First, Second and Third instead.
   */
  @NonNull
  public final TextView appName1;

  @NonNull
  public final TextView appName2;

  @NonNull
  public final TextView appName3;

  @NonNull
  public final AppCompatImageView bgFirst;

  @NonNull
  public final AppCompatImageView bgSecond;

  @NonNull
  public final AppCompatImageView bgThird;

  @NonNull
  public final ProgressView downloadBtn1;

  @NonNull
  public final ProgressView downloadBtn2;

  @NonNull
  public final ProgressView downloadBtn3;

  /**
   * Only the second and third slots have a holder view; there is no holderFirst field or lookup.
   */
  @NonNull
  public final View holderSecond;

  @NonNull
  public final View holderThird;

  @NonNull
  public final GameIconView icon1;

  @NonNull
  public final GameIconView icon2;

  @NonNull
  public final GameIconView icon3;

  /**
   * Private, so bind is the only caller, and it passes all fourteen views only after each has
   * passed its null check.
   */
  private ItemHotGameHonorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName1,
      @NonNull TextView appName2, @NonNull TextView appName3,
      @NonNull AppCompatImageView bgFirst, @NonNull AppCompatImageView bgSecond,
      @NonNull AppCompatImageView bgThird, @NonNull ProgressView downloadBtn1,
      @NonNull ProgressView downloadBtn2, @NonNull ProgressView downloadBtn3,
      @NonNull View holderSecond, @NonNull View holderThird, @NonNull GameIconView icon1,
      @NonNull GameIconView icon2, @NonNull GameIconView icon3) {
    this.rootView = rootView;
    this.appName1 = appName1;
    this.appName2 = appName2;
    this.appName3 = appName3;
    this.bgFirst = bgFirst;
    this.bgSecond = bgSecond;
    this.bgThird = bgThird;
    this.downloadBtn1 = downloadBtn1;
    this.downloadBtn2 = downloadBtn2;
    this.downloadBtn3 = downloadBtn3;
    this.holderSecond = holderSecond;
    this.holderThird = holderThird;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotGameHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGameHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout params resolve during inflation. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_game_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotGameHonorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Ids are checked grouped by kind, and background views come before icons. A layout lacking
    // both icon_1 and bgThird therefore reports bgThird.
    missingId: {
      id = R.id.app_name1;
      TextView appName1 = rootView.findViewById(id);
      if (appName1 == null) {
        break missingId;
      }

      id = R.id.app_name2;
      TextView appName2 = rootView.findViewById(id);
      if (appName2 == null) {
        break missingId;
      }

      id = R.id.app_name3;
      TextView appName3 = rootView.findViewById(id);
      if (appName3 == null) {
        break missingId;
      }

      id = R.id.bgFirst;
      AppCompatImageView bgFirst = rootView.findViewById(id);
      if (bgFirst == null) {
        break missingId;
      }

      id = R.id.bgSecond;
      AppCompatImageView bgSecond = rootView.findViewById(id);
      if (bgSecond == null) {
        break missingId;
      }

      id = R.id.bgThird;
      AppCompatImageView bgThird = rootView.findViewById(id);
      if (bgThird == null) {
        break missingId;
      }

      id = R.id.downloadBtn1;
      ProgressView downloadBtn1 = rootView.findViewById(id);
      if (downloadBtn1 == null) {
        break missingId;
      }

      id = R.id.downloadBtn2;
      ProgressView downloadBtn2 = rootView.findViewById(id);
      if (downloadBtn2 == null) {
        break missingId;
      }

      id = R.id.downloadBtn3;
      ProgressView downloadBtn3 = rootView.findViewById(id);
      if (downloadBtn3 == null) {
        break missingId;
      }

      // The holder lookups come after all three buttons. A layout lacking downloadBtn3 reports
      // that id even if holderSecond is also absent.
      id = R.id.holderSecond;
      View holderSecond = rootView.findViewById(id);
      if (holderSecond == null) {
        break missingId;
      }

      id = R.id.holderThird;
      View holderThird = rootView.findViewById(id);
      if (holderThird == null) {
        break missingId;
      }

      // Icon ids put an underscore before the digit, unlike app_name1 to app_name3, so an error
      // for an absent icon shows that form.
      id = R.id.icon_1;
      GameIconView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      GameIconView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      GameIconView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another type throws ClassCastException here, only
      // after all fourteen lookups have succeeded.
      return new ItemHotGameHonorBinding((ConstraintLayout) rootView, appName1, appName2, appName3,
          bgFirst, bgSecond, bgThird, downloadBtn1, downloadBtn2, downloadBtn3, holderSecond,
          holderThird, icon1, icon2, icon3);
    }
    // The resource name of whichever id broke the block goes into the NullPointerException, so
    // bind never returns a holder with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
