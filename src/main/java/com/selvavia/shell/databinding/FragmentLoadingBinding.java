/*
 * Binds the loading layout to fourteen typed views under a ConstraintLayout root. These include a
 * game icon, name and description texts, a progress bar with its text, hint texts and an image,
 * cancel and hide-loading containers with their labels, a status bar view and an add-group text.
 * Callers get an instance from an inflate overload or by calling bind on an existing view, and
 * both paths end in bind. bind resolves the children one by one and throws on the first absent ID,
 * so a returned binding holds every view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view the layout provides for this ID must be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as Material's ShapeableImageView rather than ImageView, so callers can set its shape
   * without casting.
   */
  @NonNull
  public final ShapeableImageView gameIconIv;

  @NonNull
  public final RelativeLayout hideLoadingContainer;

  @NonNull
  public final TextView hideLoadingTv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddGroup,
      @NonNull RelativeLayout cancelContainer, @NonNull TextView cancelTv,
      @NonNull TextView descTv, @NonNull ShapeableImageView gameIconIv,
      @NonNull RelativeLayout hideLoadingContainer, @NonNull TextView hideLoadingTv,
      @NonNull ImageView hintIv, @NonNull TextView nameTv, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv, @NonNull StatusBarView statusBarView, @NonNull TextView tvHint,
      @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.cancelContainer = cancelContainer;
    this.cancelTv = cancelTv;
    this.descTv = descTv;
    this.gameIconIv = gameIconIv;
    this.hideLoadingContainer = hideLoadingContainer;
    this.hideLoadingTv = hideLoadingTv;
    this.hintIv = hintIv;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.statusBarView = statusBarView;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflater from attaching the view.
    // The addView below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first, so breaking out leaves the missing
    // ID for the message. For example, if hintIv is missing, the seven earlier views were found,
    // the remaining six are not searched, and the exception names hintIv.
    missingId: {
      id = R.id.btnAddGroup;
      TextView btnAddGroup = rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      RelativeLayout cancelContainer = rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      // Assigning the lookup to ShapeableImageView throws ClassCastException if the element with
      // this ID is another view type.
      ShapeableImageView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.hideLoadingContainer;
      RelativeLayout hideLoadingContainer = rootView.findViewById(id);
      if (hideLoadingContainer == null) {
        break missingId;
      }

      id = R.id.hideLoadingTv;
      TextView hideLoadingTv = rootView.findViewById(id);
      if (hideLoadingTv == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = rootView.findViewById(id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast requires the bound view to
      // be a ConstraintLayout.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, btnAddGroup, cancelContainer,
          cancelTv, descTv, gameIconIv, hideLoadingContainer, hideLoadingTv, hintIv, nameTv,
          progressBar, progressTv, statusBarView, tvHint, tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required child fails at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
