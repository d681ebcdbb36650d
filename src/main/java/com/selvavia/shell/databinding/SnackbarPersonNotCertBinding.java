/*
 * Binds the snackbar_person_not_cert layout, a ConstraintLayout with two TextViews, btnGotoCert
 * and tvDesc. inflate creates the views, and bind checks both children, returning a holder only
 * when both exist.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class SnackbarPersonNotCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoCert;

  @NonNull
  public final TextView tvDesc;

  private SnackbarPersonNotCertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGotoCert, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnGotoCert = btnGotoCert;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarPersonNotCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarPersonNotCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the parent receives the root
    // through addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.snackbar_person_not_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarPersonNotCertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // btnGotoCert is looked up first, so if both views are missing the exception names
    // btnGotoCert; id keeps whichever lookup failed.
    missingId: {
      id = R.id.btnGotoCert;
      TextView btnGotoCert = rootView.findViewById(id);
      if (btnGotoCert == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SnackbarPersonNotCertBinding((ConstraintLayout) rootView, btnGotoCert, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
