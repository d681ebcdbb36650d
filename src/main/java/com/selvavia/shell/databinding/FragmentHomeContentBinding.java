/*
 * Inflates or binds the fragment_home_content layout and exposes its views as typed fields.
 * Inflation goes through LayoutInflater and then bind, which checks every required child ID in a
 * fixed order before constructing the binding. The first missing ID aborts the whole process with
 * a NullPointerException naming that ID. No partial binding is ever returned.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;
import com.selvavia.shell.homepage.SDGTabLayout;

/**
 * The ViewBinding root plus fourteen child references, all assigned once. Some fields use
 * camelCase names for IDs written with underscores; for example, R.id.cv_search is stored as
 * cvSearch.
 */
public final class FragmentHomeContentBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot. It is a CoordinatorLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnSearch;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final ViewPager2 homeContentPage;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final SDGTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDownloadCenter;

  @NonNull
  public final View vSpace;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentHomeContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnSearch,
      @NonNull CardView cvSearch, @NonNull ViewPager2 homeContentPage,
      @NonNull LottieAnimationView lavDownloadCenter, @NonNull StatusBarView statusBarView,
      @NonNull ConstraintLayout tabContainer, @NonNull SDGTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull TextView tvSearch, @NonNull View vDot, @NonNull View vDownloadCenter,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSearch = btnSearch;
    this.cvSearch = cvSearch;
    this.homeContentPage = homeContentPage;
    this.lavDownloadCenter = lavDownloadCenter;
    this.statusBarView = statusBarView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvSearch = tvSearch;
    this.vDot = vDot;
    this.vDownloadCenter = vDownloadCenter;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root. The parent still
    // supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, which is the failing one when the block is
    // left early.
    int id;
    // Any null lookup breaks to the error code after the block. Because checks follow field order,
    // a layout missing both btnSearch and tv_search reports only btnSearch.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ConstraintLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.homeContentPage;
      ViewPager2 homeContentPage = rootView.findViewById(id);
      if (homeContentPage == null) {
        break missingId;
      }

      id = R.id.lav_download_center;
      LottieAnimationView lavDownloadCenter = rootView.findViewById(id);
      if (lavDownloadCenter == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Assigned straight to SDGTabLayout, so the view under this ID must be of that class or a
      // subclass, or the assignment throws ClassCastException.
      SDGTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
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

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the given view is not a CoordinatorLayout.
      return new FragmentHomeContentBinding((CoordinatorLayout) rootView, appbar, btnSearch,
          cvSearch, homeContentPage, lavDownloadCenter, statusBarView, tabContainer, tabLayout,
          toolbar, toolbarContainer, tvSearch, vDot, vDownloadCenter, vSpace);
    }
    // Turns the numeric ID into its resource name, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
