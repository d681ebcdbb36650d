/*
 * Binds the downloading floating-button layout: a FrameLayout root with a CardView, an icon
 * ImageView and a Material CircularProgressIndicator. inflate builds the tree, and bind resolves
 * the three children by id in the order cardView, iconIv, progressBar. It returns the binding or
 * throws NullPointerException for the first id it cannot find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvavia.shell.R;

public final class LayoutDownloadingFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as the Material progress indicator, so a plain ProgressBar under the progressBar id
   * would fail with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private LayoutDownloadingFabBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView iconIv, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconIv = iconIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadingFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadingFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below keeps the parent's layout params; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_downloading_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadingFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup makes it name the failing view if the block is left early.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutDownloadingFabBinding((FrameLayout) rootView, cardView, iconIv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
