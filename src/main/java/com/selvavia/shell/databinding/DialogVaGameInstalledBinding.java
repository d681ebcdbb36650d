/*
 * Wraps the views of the dialog_va_game_installed layout: inflate builds the view tree and hands
 * its root to bind. bind looks up six child views by id and stores them in final fields, or throws
 * if one is absent. Callers reach the close area, icon, title, name, description and confirm text
 * through those fields, and the tree itself through getRoot. Each instance holds only these
 * references and no other state.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class DialogVaGameInstalledBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to FrameLayout, so the root must really be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeableImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and no field is
   * ever null.
   */
  private DialogVaGameInstalledBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout closeContainer, @NonNull TextView confirmTv,
      @NonNull TextView descTv, @NonNull ShapeableImageView iconIv, @NonNull TextView nameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVaGameInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaGameInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and addView below does the attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_va_game_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVaGameInstalledBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      id = R.id.closeContainer;
      RelativeLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ShapeableImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; the lookups search
      // the root and its descendants, so they pass whatever the root's type.
      return new DialogVaGameInstalledBinding((FrameLayout) rootView, closeContainer, confirmTv,
          descTv, iconIv, nameTv, titleTv);
    }
    // Only the first missing id is reported, since checking stops there; getResourceName gives the
    // package:type/entry form, for example ending in id/closeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
