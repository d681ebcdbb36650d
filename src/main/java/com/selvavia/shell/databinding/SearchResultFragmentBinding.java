/*
 * Binds the search_result_fragment layout: a RelativeLayout holding a FrameLayout container_list,
 * a ProgressBar pg_list_loading, a RecyclerView, a SwipeRefreshLayout and an included
 * floatingHandler layout. bind checks each child in order. For floatingHandler it finds the
 * include's root and delegates to LayoutSearchResultFooterBinding.bind, storing the nested binding
 * object rather than the raw view. inflate always reaches the same bind, so both entry points
 * enforce the same checks.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerList;

  /**
   * Holds the footer's nested binding object rather than its View; the footer's views are reached
   * through that object.
   */
  @NonNull
  public final LayoutSearchResultFooterBinding floatingHandler;

  @NonNull
  public final ProgressBar pgListLoading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private SearchResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerList, @NonNull LayoutSearchResultFooterBinding floatingHandler,
      @NonNull ProgressBar pgListLoading, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.floatingHandler = floatingHandler;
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
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching waits for addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.container_list;
      FrameLayout containerList = rootView.findViewById(id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.floatingHandler;
      // Looked up as a plain View because only the include's root is needed to hand to the nested
      // bind.
      View floatingHandler = rootView.findViewById(id);
      if (floatingHandler == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates from
      // this call, and pg_list_loading, recyclerview and swiperefresh have not been checked yet at
      // that point.
      LayoutSearchResultFooterBinding binding_floatingHandler = LayoutSearchResultFooterBinding.bind(floatingHandler);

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
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Reached only after all five children, including the footer, are resolved. The root must be
      // a RelativeLayout, or the cast throws.
      return new SearchResultFragmentBinding((RelativeLayout) rootView, containerList,
          binding_floatingHandler, pgListLoading, recyclerview, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
