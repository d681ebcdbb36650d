/*
 * Binds the dialog_restart_game layout to typed fields: two buttons, a checkbox with its
 * LinearLayout row, a ConstraintLayout, two text views and the dialog container. inflate creates
 * the tree and hands the root to bind, which looks up the children by id and constructs the
 * binding. Unlike the other fields, restartGameDialog is not looked up by id, so it and rootView
 * refer to the same FrameLayout object.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogRestartGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout notClickable;

  @NonNull
  public final LinearLayout restartGameCheck;

  @NonNull
  public final FrameLayout restartGameDialog;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  private DialogRestartGameBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfirm, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout notClickable, @NonNull LinearLayout restartGameCheck,
      @NonNull FrameLayout restartGameDialog, @NonNull TextView textContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.checkbox = checkbox;
    this.notClickable = notClickable;
    this.restartGameCheck = restartGameCheck;
    this.restartGameDialog = restartGameDialog;
    this.textContent = textContent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestartGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches manually afterwards, so bind
    // always sees the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restart_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestartGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id holding the first missing view's id for the
    // message below.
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

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Field names are camel-cased from the resource names, so R.id.not_clickable feeds
      // notClickable and R.id.restart_game_check feeds restartGameCheck.
      id = R.id.not_clickable;
      ConstraintLayout notClickable = rootView.findViewById(id);
      if (notClickable == null) {
        break missingId;
      }

      id = R.id.restart_game_check;
      LinearLayout restartGameCheck = rootView.findViewById(id);
      if (restartGameCheck == null) {
        break missingId;
      }

      // The dialog container is the root view itself
      FrameLayout restartGameDialog = (FrameLayout) rootView;

      // The container step above does no lookup, so it can never take the missing-id path; if the
      // root is not a FrameLayout, that cast throws ClassCastException before this point.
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

      // The same root object is passed twice, once as rootView and once as restartGameDialog.
      return new DialogRestartGameBinding((FrameLayout) rootView, btnClose, btnConfirm, checkbox,
          notClickable, restartGameCheck, restartGameDialog, textContent, title);
    }
    // Only views that were looked up can appear here; for example, a missing text_content yields a
    // name ending in id/text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
