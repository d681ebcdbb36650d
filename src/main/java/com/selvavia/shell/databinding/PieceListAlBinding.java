/*
 * Binds the list layout piece_list_al. bind collects the loading progress bar, the RecyclerView
 * and the SwipeRefreshLayout by id and keeps them with the RelativeLayout root. The root also
 * serves as containerList, so those two fields point to one view and only three ids are checked.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class PieceListAlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerList;

  @NonNull
  public final ProgressBar pgListLoading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private PieceListAlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerList, @NonNull ProgressBar pgListLoading,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh) {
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
  public static PieceListAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceListAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.piece_list_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceListAlBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Taken from the root itself with no lookup, so no id check is made for it. A root that is
      // not a RelativeLayout throws ClassCastException here.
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
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new PieceListAlBinding((RelativeLayout) rootView, containerList, pgListLoading,
          recyclerview, swiperefresh);
    }
    // Example: if recyclerview is absent, id is R.id.recyclerview at the break, and the message
    // ends in that resource's full name, such as "<package>:id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
