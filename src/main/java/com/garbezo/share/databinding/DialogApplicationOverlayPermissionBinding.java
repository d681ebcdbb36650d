/*
 * Binds the overlay-permission dialog layout: a FrameLayout root with two buttons, a dismiss area,
 * an icon and two text views. inflate builds the view tree and hands it to bind. bind looks up all
 * six children once, in a fixed order, and either returns a binding holding them all or throws
 * naming the first one it could not find.
 */
package com.garbezo.share.databinding;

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

import com.garbezo.share.R;

public final class DialogApplicationOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as a RelativeLayout, not a Button, so the layout's view under this ID must be a
   * RelativeLayout or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout btnDialogDismiss;

  @NonNull
  public final ImageView iconPermission;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  private DialogApplicationOverlayPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnConfirm,
      @NonNull RelativeLayout btnDialogDismiss, @NonNull ImageView iconPermission,
      @NonNull TextView textContent, @NonNull TextView title) {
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
  public static DialogApplicationOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, so the addView below alone
    // decides attachment, and attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_application_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationOverlayPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls to the throw with id left at the
    // failed lookup. For example, if btnClose is found but btnConfirm is missing, btnConfirm is
    // reported.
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

      // The root cast throws ClassCastException when bind is given a view that is not a
      // FrameLayout.
      return new DialogApplicationOverlayPermissionBinding((FrameLayout) rootView, btnClose,
          btnConfirm, btnDialogDismiss, iconPermission, textContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
