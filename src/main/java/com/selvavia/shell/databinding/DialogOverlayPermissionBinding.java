/*
 * Maps the dialog_overlay_permission layout onto typed fields: two Buttons, a RelativeLayout, an
 * ImageView and two TextViews under a FrameLayout root. The inflate overloads build the view tree
 * and call bind. bind resolves the six ids in order and creates the binding only when all are
 * present. The fields are final and set once by the private constructor, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as RelativeLayout, so the view with id btn_dialog_dismiss must be one, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnDialogDismiss;

  @NonNull
  public final ImageView iconPermission;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  private DialogOverlayPermissionBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfirm, @NonNull RelativeLayout btnDialogDismiss,
      @NonNull ImageView iconPermission, @NonNull TextView textContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnDialogDismiss = btnDialogDismiss;
    this.iconPermission = iconPermission;
    this.textContent = textContent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dialog_dismiss;
      RelativeLayout btnDialogDismiss = rootView.findViewById(id);
      if (btnDialogDismiss == null) {
        break missingId;
      }

      id = R.id.icon_permission;
      ImageView iconPermission = rootView.findViewById(id);
      if (iconPermission == null) {
        break missingId;
      }

      // R.id.text_content is the same constant that another dialog's binding uses. The search is
      // limited to this root's subtree, so this layout's own view is found.
      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a FrameLayout.
      return new DialogOverlayPermissionBinding((FrameLayout) rootView, btnClose, btnConfirm,
          btnDialogDismiss, iconPermission, textContent, title);
    }
    // If btnClose is missing, the block exits at once with id set to R.id.btnClose, and no other
    // id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
