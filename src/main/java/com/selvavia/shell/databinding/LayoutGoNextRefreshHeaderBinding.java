/*
 * Binds a refresh-header layout, holding a ConstraintLayout Group plus a progress bar and two text
 * views. Callers inflate through either overload, which defers to bind. bind looks up four
 * children in a fixed order and either returns a fully populated instance or throws naming the
 * first absent ID. The root is exposed through getRoot as a ConstraintLayout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutGoNextRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references in the layout, so toggling it can show or hide several children together.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTip;

  private LayoutGoNextRefreshHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ProgressBar pbLoading, @NonNull TextView tvLoading,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoNextRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoNextRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflation never attaches. addView below does, and it
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_go_next_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoNextRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set. The thrown message therefore names
    // group_loading, pb_loading, tv_loading or tv_tip, whichever is missing first in that order.
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutGoNextRefreshHeaderBinding((ConstraintLayout) rootView, groupLoading,
          pbLoading, tvLoading, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
