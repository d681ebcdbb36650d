/*
 * Binds a home page list layout. It exposes its RelativeLayout root as containerList, an included
 * error layout as a nested binding, a progress bar, a NestedVerticalRecyclerView, a
 * HomeRefreshHeader, the SmartRefreshLayout and a top-area view. The inflate overloads create the
 * tree and delegate to bind. bind casts the root, then finds each child in a fixed order, wrapping
 * the error view in its own binding as soon as it is found. Any absent ID stops the process and
 * throws with that ID's name, so no partial binding is returned.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.nestscroll.NestedVerticalRecyclerView;
import com.selvavia.shell.R;
import com.selvavia.shell.home.sub.HomeRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutHomePageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerList;

  /**
   * Holds the binding of the included error layout rather than its raw View, so callers reach that
   * layout's views through this object.
   */
  @NonNull
  public final PieceListErrorAlBinding layoutError;

  @NonNull
  public final ProgressBar pgListLoading;

  /**
   * The view with ID recyclerview must be a NestedVerticalRecyclerView for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final NestedVerticalRecyclerView recyclerview;

  /**
   * swipeRefreshHeader and swiperefresh are looked up separately, each under its own ID.
   */
  @NonNull
  public final HomeRefreshHeader swipeRefreshHeader;

  @NonNull
  public final SmartRefreshLayout swiperefresh;

  @NonNull
  public final View swiperefreshTopArea;

  private LayoutHomePageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerList, @NonNull PieceListErrorAlBinding layoutError,
      @NonNull ProgressBar pgListLoading, @NonNull NestedVerticalRecyclerView recyclerview,
      @NonNull HomeRefreshHeader swipeRefreshHeader, @NonNull SmartRefreshLayout swiperefresh,
      @NonNull View swiperefreshTopArea) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.layoutError = layoutError;
    this.pgListLoading = pgListLoading;
    this.recyclerview = recyclerview;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swiperefresh = swiperefresh;
    this.swiperefreshTopArea = swiperefreshTopArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before any
      // lookup.
      RelativeLayout containerList = (RelativeLayout) rootView;

      id = R.id.layout_error;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind is never handed null. An
      // exception thrown inside it propagates from here, not through the message below.
      PieceListErrorAlBinding binding_layoutError = PieceListErrorAlBinding.bind(layoutError);

      id = R.id.pg_list_loading;
      ProgressBar pgListLoading = rootView.findViewById(id);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      NestedVerticalRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      HomeRefreshHeader swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SmartRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.swiperefreshTopArea;
      View swiperefreshTopArea = rootView.findViewById(id);
      if (swiperefreshTopArea == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new LayoutHomePageListBinding((RelativeLayout) rootView, containerList,
          binding_layoutError, pgListLoading, recyclerview, swipeRefreshHeader, swiperefresh,
          swiperefreshTopArea);
    }
    // For example, if swipe_refresh_header is missing, id holds that ID and the message ends with
    // its resource name. swiperefresh and swiperefreshTopArea are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
