/*
 * Binds the dialog_share_app layout, rooted in a ConstraintLayout, to typed fields for a
 * background view, three images, a copy button and a hint text. The inflate overloads inflate the
 * layout and hand its root to bind. bind finds the six children by ID in a fixed order and stops
 * at the first one that is absent, throwing with that ID's name. A returned instance therefore
 * holds a non-null reference for every field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View bgArea;

  @NonNull
  public final ImageView btnCloseArea;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final ImageView ivBgShare;

  @NonNull
  public final ImageView ivQrArea;

  @NonNull
  public final TextView tvHint;

  private DialogShareAppBinding(@NonNull ConstraintLayout rootView, @NonNull View bgArea,
      @NonNull ImageView btnCloseArea, @NonNull AppCompatButton btnCopy,
      @NonNull ImageView ivBgShare, @NonNull ImageView ivQrArea, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.btnCloseArea = btnCloseArea;
    this.btnCopy = btnCopy;
    this.ivBgShare = ivBgShare;
    this.ivQrArea = ivQrArea;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root receives matching layout params; attaching is left to the
    // check below so the returned view is the layout root.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the ID whose lookup returned
    // null. For example, if only ivQrArea is absent, the first four lookups pass and the message
    // names ivQrArea.
    missingId: {
      id = R.id.bgArea;
      View bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.btnCloseArea;
      ImageView btnCloseArea = rootView.findViewById(id);
      if (btnCloseArea == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivBgShare;
      ImageView ivBgShare = rootView.findViewById(id);
      if (ivBgShare == null) {
        break missingId;
      }

      id = R.id.ivQrArea;
      ImageView ivQrArea = rootView.findViewById(id);
      if (ivQrArea == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws if the supplied root is not a ConstraintLayout.
      return new DialogShareAppBinding((ConstraintLayout) rootView, bgArea, btnCloseArea, btnCopy,
          ivBgShare, ivQrArea, tvHint);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
