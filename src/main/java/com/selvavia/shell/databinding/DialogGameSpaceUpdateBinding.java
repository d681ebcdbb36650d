/*
 * Binds dialog_game_space_update: inflate creates the tree, and bind resolves a
 * ShapeableImageView, a ConstraintLayout, a ProgressView and two TextViews, then wraps them with
 * the root in a holder. A lookup that returns null stops the remaining lookups and throws, naming
 * that id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

@SuppressWarnings("StringFormatInvalid")
public final class DialogGameSpaceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgArea;

  @NonNull
  public final ConstraintLayout btnClose;

  /**
   * Typed as the core ProgressView, so callers use its own API directly.
   */
  @NonNull
  public final ProgressView btnDownload;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private DialogGameSpaceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgArea, @NonNull ConstraintLayout btnClose,
      @NonNull ProgressView btnDownload, @NonNull TextView desTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.desTv = desTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSpaceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSpaceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_game_space_update, parent, false);
    // Needs a non-null parent when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSpaceUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout lacking both bgArea and btnClose reports bgArea.
      id = R.id.bgArea;
      ShapeableImageView bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ConstraintLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ProgressView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGameSpaceUpdateBinding((ConstraintLayout) rootView, bgArea, btnClose,
          btnDownload, desTv, tvTitle);
    }
    // The message is "Missing required view with ID: " plus the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
