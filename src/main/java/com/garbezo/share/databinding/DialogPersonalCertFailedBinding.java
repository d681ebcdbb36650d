/*
 * Binds the personal-certification-failed dialog layout, a ConstraintLayout root with an OK
 * button, an icon, a title and a message. Callers inflate or pass a root. bind finds the four
 * children once and either returns a binding with all of them or throws naming the first one
 * absent.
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

public final class DialogPersonalCertFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  /**
   * Declared AppCompatTextView while message is a plain TextView, so the title view in the layout
   * must be an AppCompatTextView for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView title;

  private DialogPersonalCertFailedBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogPersonalCertFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCertFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view as the layout root whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.dialog_personal_cert_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCertFailedBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: btnOK is checked first, so a layout missing both btnOK and
    // title names btnOK.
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

      // All four references are non-null here, as the constructor's @NonNull parameters require.
      return new DialogPersonalCertFailedBinding((ConstraintLayout) rootView, btnOK, icon, message,
          title);
    }
    // getResourceName gives the ID as package:type/entry, for example ending in id/title when only
    // title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
