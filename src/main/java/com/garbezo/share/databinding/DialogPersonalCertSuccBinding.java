/*
 * Binds the views of the dialog_personal_cert_succ layout to typed fields. inflate builds the view
 * tree from the layout and hands its root to bind, which looks up each required child by id and
 * passes them to the private constructor. The resulting object holds only references: getRoot
 * gives the ConstraintLayout to display, and the button, icon, message and title are reached
 * through the public fields.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogPersonalCertSuccBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatTextView title;

  private DialogPersonalCertSuccBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOK, @NonNull AppCompatImageView icon, @NonNull TextView message,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCertSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCertSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attachment is done by hand afterwards, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_personal_cert_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCertSuccBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. Checks run in the listed order and stop at the first miss.
    missingId: {
      id = R.id.btnOK;
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException even if all four children exist.
      return new DialogPersonalCertSuccBinding((ConstraintLayout) rootView, btnOK, icon, message,
          title);
    }
    // Reached only through a break. The resource name of the last id tried goes into the message;
    // for example, if btnOK, icon and message exist but title does not, the text ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
