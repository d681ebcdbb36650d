/*
 * Holds direct view references for the game library fragment layout, whose root is a
 * `CoordinatorLayout`, and builds them by looking each required id up in the inflated tree.
 * `inflate` always inflates without attaching, adds the root to the parent by hand only if asked,
 * and then delegates to `bind`. `bind` checks the ids one at a time, wraps the two included
 * layouts in their own binding classes, and constructs the holder only if every lookup succeeds.
 * Otherwise it throws an exception naming the first id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

/**
 * A plain view binding with no observable variables or rebinding; its fields are fixed once `bind`
 * returns.
 */
public final class FragmentGameLibraryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Group gTitle;

  @NonNull
  public final RelativeLayout homeSearchContainer;

  /**
   * A nested binding for an included layout, built by that layout's own `bind` from the view with
   * id `include_title`.
   */
  @NonNull
  public final LayoutTitleWithoutDownloadHintBinding includeTitle;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topContainer;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDownloadCenter;

  @NonNull
  public final View vRedDot;

  /**
   * Nested binding over the view with id `wrapper`; its own `bind` can throw in turn if its layout
   * lacks a required view.
   */
  @NonNull
  public final LayoutHomePageListBinding wrapper;

  /**
   * Private, so instances come only from `bind` or `inflate`, which have already checked that
   * every argument is non-null.
   */
  private FragmentGameLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Group gTitle, @NonNull RelativeLayout homeSearchContainer,
      @NonNull LayoutTitleWithoutDownloadHintBinding includeTitle,
      @NonNull LottieAnimationView lavDownloadCenter, @NonNull ImageView searchIv,
      @NonNull TextView searchTv, @NonNull StatusBarView statusBarView, @NonNull Toolbar toolbar,
      @NonNull View topContainer, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight,
      @NonNull View vDot, @NonNull View vDownloadCenter, @NonNull View vRedDot,
      @NonNull LayoutHomePageListBinding wrapper) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.gTitle = gTitle;
    this.homeSearchContainer = homeSearchContainer;
    this.includeTitle = includeTitle;
    this.lavDownloadCenter = lavDownloadCenter;
    this.searchIv = searchIv;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.vDot = vDot;
    this.vDownloadCenter = vDownloadCenter;
    this.vRedDot = vRedDot;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so layout params are still
    // resolved against `parent` when one is given. If `attachToParent` is true with a null parent,
    // `addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_game_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLibraryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it names the view that was
    // missing.
    int id;
    // Any `break missingId` skips the constructor call and falls through to the exception below;
    // only a full run of the block returns.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.g_title;
      Group gTitle = rootView.findViewById(id);
      if (gTitle == null) {
        break missingId;
      }

      id = R.id.homeSearchContainer;
      RelativeLayout homeSearchContainer = rootView.findViewById(id);
      if (homeSearchContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the included layout here means a missing view inside it fails at this point,
      // before the remaining ids are checked.
      LayoutTitleWithoutDownloadHintBinding binding_includeTitle = LayoutTitleWithoutDownloadHintBinding.bind(includeTitle);

      id = R.id.lav_download_center;
      LottieAnimationView lavDownloadCenter = rootView.findViewById(id);
      if (lavDownloadCenter == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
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

      id = R.id.v_red_dot;
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.wrapper;
      View wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }
      LayoutHomePageListBinding binding_wrapper = LayoutHomePageListBinding.bind(wrapper);

      // The root is cast without a check, so a view whose root is not a `CoordinatorLayout` fails
      // here with a `ClassCastException`.
      return new FragmentGameLibraryBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, gTitle, homeSearchContainer, binding_includeTitle, lavDownloadCenter,
          searchIv, searchTv, statusBarView, toolbar, topContainer, tvTitleLeft, tvTitleRight, vDot,
          vDownloadCenter, vRedDot, binding_wrapper);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
