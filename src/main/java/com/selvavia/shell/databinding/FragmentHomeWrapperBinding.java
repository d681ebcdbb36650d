/*
 * Inflates or binds the fragment_home_wrapper layout and exposes five child views beneath a
 * RelativeLayout root. The inflate overloads delegate to bind. bind checks each required ID in
 * turn and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvavia.shell.R;

public final class FragmentHomeWrapperBinding implements ViewBinding {
  /**
   * Private; reached through getRoot. It is a RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only creator, and all five fields are known to be non-null.
   */
  private FragmentHomeWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout snackBarContainer, @NonNull View vDivider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
    this.snackBarContainer = snackBarContainer;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only supplies layout
    // params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWrapperBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the one that failed.
    int id;
    // A null result breaks out of this block and skips construction. Checks run from bottomBar to
    // viewPager, so if both snackBarContainer and viewPager are absent, only snackBarContainer is
    // reported.
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.snackBarContainer;
      CoordinatorLayout snackBarContainer = rootView.findViewById(id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentHomeWrapperBinding((RelativeLayout) rootView, bottomBar, bottomNavigation,
          snackBarContainer, vDivider, viewPager);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
