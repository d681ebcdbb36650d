/*
 * Binds the dialog_teenager_alert layout, a ConstraintLayout holding two buttons and two text
 * views, to typed final fields. Callers inflate it through either inflate overload or call bind on
 * an existing tree, then read the views directly. bind looks up each child once, in a fixed order,
 * and throws on the first missing ID. A returned instance always has all four views.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogTeenagerAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnModify;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is ever null.
   */
  private DialogTeenagerAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnModify, @NonNull AppCompatButton btnOK,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnOK = btnOK;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the return value as the layout root, while parent still shapes
    // its layout params. The add below covers the attach case.
    View root = inflater.inflate(R.layout.dialog_teenager_alert, parent, false);
    if (attachToParent) {
      // Fails on a null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerAlertBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup saves its ID in id first, so leaving this labeled block early reports exactly
    // the ID that came back null. With btnOK and title both absent, the message names btnOK
    // because it is checked earlier.
    missingId: {
      id = R.id.btnModify;
      AppCompatButton btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.message;
      // The assignment casts the found view to AppCompatTextView, so a view with this ID but
      // another class throws ClassCastException instead of counting as missing.
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all lookups pass; the cast requires the root to be a ConstraintLayout.
      return new DialogTeenagerAlertBinding((ConstraintLayout) rootView, btnModify, btnOK, message,
          title);
    }
    // Readable resource name for the failing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
