/*
 * Gives typed access to the default search layout: an included error section, a loading progress
 * bar and a results list. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the error container and wraps it in its own PieceListErrorAlBinding, then finds the
 * progress bar and the list. It throws, naming the ID, at the first lookup that returns null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutSearchDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so callers reach the error section's children
   * through this field's own fields.
   */
  @NonNull
  public final PieceListErrorAlBinding errorContainer;

  @NonNull
  public final ProgressBar pgListLoading;

  @NonNull
  public final RecyclerView rvList;

  private LayoutSearchDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieceListErrorAlBinding errorContainer, @NonNull ProgressBar pgListLoading,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.pgListLoading = pgListLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is left to the separate
    // addView call.
    View root = inflater.inflate(R.layout.layout_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.error_container;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // The included error view is wrapped before the progress bar and list are looked up. Any
      // failure in that nested bind therefore happens before those later checks.
      PieceListErrorAlBinding binding_errorContainer = PieceListErrorAlBinding.bind(errorContainer);

      id = R.id.pg_list_loading;
      ProgressBar pgListLoading = rootView.findViewById(id);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw error view found above.
      return new LayoutSearchDefaultBinding((ConstraintLayout) rootView, binding_errorContainer,
          pgListLoading, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
