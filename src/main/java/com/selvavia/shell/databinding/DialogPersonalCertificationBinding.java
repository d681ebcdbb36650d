/*
 * Gives typed access to the views of the dialog_personal_certification layout: two EditText
 * fields, a button, a cancel text and several labels under a ConstraintLayout root. inflate
 * creates the tree and then calls bind. bind checks each required view by id before building the
 * binding through the private constructor, and throws for the first view it cannot find. The
 * fields are final, so each binding refers to exactly one inflated tree.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogPersonalCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCertificate;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, once all nine views were found.
   */
  private DialogPersonalCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCertificate, @NonNull EditText etId, @NonNull EditText etName,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull ConstraintLayout tipContainer,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.etId = etId;
    this.etName = etName;
    this.icon = icon;
    this.message = message;
    this.tipContainer = tipContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches by hand, so the returned binding's root is
    // the layout's ConstraintLayout even when attachToParent is true. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_personal_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCertificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCertificate;
      // Assigning to AppCompatButton casts the lookup result, so a view with id btnCertificate of
      // an unrelated class throws ClassCastException here instead of the missing-view exception.
      AppCompatButton btnCertificate = rootView.findViewById(id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      ConstraintLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; the cast is the last check, after the
      // nine lookups.
      return new DialogPersonalCertificationBinding((ConstraintLayout) rootView, btnCertificate,
          etId, etName, icon, message, tipContainer, title, tvCancel, tvTip);
    }
    // Only a break gets here, leaving id at the failed lookup. With etName missing, the message
    // ends with etName's resource name, of the form package:id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
