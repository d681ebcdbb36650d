/*
 * Binds a ConstraintLayout-rooted layout that holds a TabLayout (tabLayout) and a ViewPager2
 * (view_page_area). The inflate overloads funnel into bind, which looks up the tab layout first
 * and then the pager, and throws with the name of the first one missing. The binding only holds
 * the references; nothing here connects the tabs to the pager's pages.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvavia.shell.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailViewPageAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPageArea;

  private ItemGameDetailViewPageAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPageArea) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPageArea = viewPageArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailViewPageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailViewPageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, and the
    // parent only supplies layout params. Attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558548, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailViewPageAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_page_area;
      ViewPager2 viewPageArea = rootView.findViewById(id);
      if (viewPageArea == null) {
        break missingId;
      }

      return new ItemGameDetailViewPageAreaBinding((ConstraintLayout) rootView, tabLayout,
          viewPageArea);
    }
    // id still holds whichever lookup failed: tabLayout if both views are missing, view_page_area
    // only if the tab layout was found. getResourceName turns that integer into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
