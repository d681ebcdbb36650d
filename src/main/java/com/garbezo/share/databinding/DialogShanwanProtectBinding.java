/*
 * Binds the dialog_shanwan_protect layout, made up of a confirm button, a RecyclerView and four
 * text views, to typed fields. inflate builds the tree from the layout and passes its root to
 * bind, which resolves each child by id in a fixed order and either constructs the binding or
 * throws an exception naming the first absent id. getRoot returns the ConstraintLayout root for
 * display.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogShanwanProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNeverPrompt;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogShanwanProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView rvPermission,
      @NonNull TextView tvDescription, @NonNull TextView tvNeverPrompt, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvPermission = rvPermission;
    this.tvDescription = tvDescription;
    this.tvNeverPrompt = tvNeverPrompt;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShanwanProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShanwanProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done afterwards by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shanwan_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShanwanProtectBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break reports the first missing view and
    // skips the rest.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      // The binding only locates the list. No adapter or layout manager is set here, so the
      // RecyclerView shows nothing until the caller supplies them.
      RecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_never_prompt;
      TextView tvNeverPrompt = rootView.findViewById(id);
      if (tvNeverPrompt == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new DialogShanwanProtectBinding((ConstraintLayout) rootView, btnConfirm, rvPermission,
          tvDescription, tvNeverPrompt, tvTips, tvTitle);
    }
    // For example, a layout lacking tv_tips but holding the three views before it produces a
    // message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
