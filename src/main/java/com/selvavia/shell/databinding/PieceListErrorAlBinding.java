/*
 * Binds the error-state layout piece_list_error_al. bind looks up the button text, the guideline,
 * the image and the message text by id and keeps them with the ConstraintLayout root. The root is
 * also exposed as containerError, so those two fields hold one view. Both inflate overloads route
 * through bind, so a missing id surfaces as an exception when the binding is created.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class PieceListErrorAlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnError;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private PieceListErrorAlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnError,
      @NonNull ConstraintLayout containerError, @NonNull Guideline guideline,
      @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.containerError = containerError;
    this.guideline = guideline;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceListErrorAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceListErrorAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.piece_list_error_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceListErrorAlBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.btn_error;
      TextView btnError = rootView.findViewById(id);
      if (btnError == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, between the btn_error and guideline checks. It
      // cannot fail on a missing id, only with ClassCastException if the root is another type.
      ConstraintLayout containerError = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new PieceListErrorAlBinding((ConstraintLayout) rootView, btnError, containerError,
          guideline, ivError, tvError);
    }
    // Example: if btn_error is found but guideline is not, id was last set to R.id.guideline, so
    // that name is reported and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
