/*
 * Holds typed references to every child view of the game center wrapper layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and then passes
 * the root to bind, which finds each required child by ID in a fixed order. If all are found, bind
 * builds the binding; the first missing view stops the search and raises an exception naming its
 * resource ID. Every field is set once in the private constructor and never changes afterwards.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentGameCenterWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDownloadCenter;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View vTabLayout;

  @NonNull
  public final View vToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * that no argument is null.
   */
  private FragmentGameCenterWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LottieAnimationView lavDownloadCenter,
      @NonNull StatusBarView statusBarView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull View vDot, @NonNull View vDownloadCenter,
      @NonNull View vShadow, @NonNull View vTabLayout, @NonNull View vToolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.lavDownloadCenter = lavDownloadCenter;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
    this.vDownloadCenter = vDownloadCenter;
    this.vShadow = vShadow;
    this.vTabLayout = vTabLayout;
    this.vToolbar = vToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the layout file alone and
    // the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. When
    // attachToParent is true, parent must therefore be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_center_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterWrapperBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found for the error message.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path below. The
    // return inside is reached only when every view was found.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.lav_download_center;
      LottieAnimationView lavDownloadCenter = (LottieAnimationView) rootView.findViewById(id);
      if (lavDownloadCenter == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = (StatusBarView) rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_download_center;
      View vDownloadCenter = rootView.findViewById(id);
      if (vDownloadCenter == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.v_tab_layout;
      View vTabLayout = rootView.findViewById(id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      View vToolbar = rootView.findViewById(id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException here, even when every child ID was found.
      return new FragmentGameCenterWrapperBinding((ConstraintLayout) rootView, flBack,
          lavDownloadCenter, statusBarView, tabLayout, tvTitle, vDot, vDownloadCenter, vShadow,
          vTabLayout, vToolbar, viewPager);
    }
    // Turns the numeric ID into its full resource name so the message says which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
