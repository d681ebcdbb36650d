/*
 * Binds a home list layout: a RelativeLayout root, also exposed as containerList, plus a progress
 * bar, a RecyclerView and a SmartRefreshLayout. The inflate overloads create the tree and pass it
 * to bind. bind casts the root, then finds the three children in order and throws naming the first
 * missing ID. The list and refresh layout are returned as found; no listeners or adapters are set
 * here.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by cast rather than lookup.
   */
  @NonNull
  public final RelativeLayout containerList;

  @NonNull
  public final ProgressBar pgListLoading;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Searched by ID like the others, so it may be any descendant of the root.
   */
  @NonNull
  public final SmartRefreshLayout swiperefresh;

  private LayoutHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerList, @NonNull ProgressBar pgListLoading,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.pgListLoading = pgListLoading;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView attaches when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast occurs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout containerList = (RelativeLayout) rootView;

      id = R.id.pg_list_loading;
      ProgressBar pgListLoading = rootView.findViewById(id);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SmartRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new LayoutHomeListBinding((RelativeLayout) rootView, containerList, pgListLoading,
          recyclerview, swiperefresh);
    }
    // id here is whichever of pg_list_loading, recyclerview or swiperefresh failed first, in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
