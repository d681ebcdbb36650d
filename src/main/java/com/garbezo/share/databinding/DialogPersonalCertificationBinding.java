/*
 * Binds the dialog_personal_certification layout to typed fields: two EditText inputs, a certify
 * button, a cancel text, an icon, three texts, and a tip ConstraintLayout holding tvTip. inflate
 * turns the layout into a view tree and passes the root to bind. bind finds all ten required
 * children by id in a fixed order and either builds the binding through the private constructor or
 * throws an exception naming the first absent id. getRoot returns the FrameLayout that callers
 * place on screen, while the public fields give direct access to each child without further
 * lookups.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogPersonalCertificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final TextView messageExtInfo;

  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTip;

  private DialogPersonalCertificationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCertificate, @NonNull EditText etId, @NonNull EditText etName,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView messageExtInfo,
      @NonNull ConstraintLayout tipContainer, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.etId = etId;
    this.etName = etName;
    this.icon = icon;
    this.message = message;
    this.messageExtInfo = messageExtInfo;
    this.tipContainer = tipContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, no container layout params are applied, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; it is attached by hand below so that bind
    // gets the layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_personal_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was
    // missing. Lookups stop at the first absent view, so later ones are not checked.
    missingId: {
      id = R.id.btnCertificate;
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

      id = R.id.messageExtInfo;
      TextView messageExtInfo = rootView.findViewById(id);
      if (messageExtInfo == null) {
        break missingId;
      }

      // tipContainer is a nested group found like the leaf views. A view with this id but of a
      // different class would fail the implicit cast on assignment with ClassCastException rather
      // than take the missing-id path.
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

      // The unchecked cast requires the layout's top view to be a FrameLayout, matching the
      // rootView field type.
      return new DialogPersonalCertificationBinding((FrameLayout) rootView, btnCertificate, etId,
          etName, icon, message, messageExtInfo, tipContainer, title, tvCancel, tvTip);
    }
    // Builds the message from the full resource name; for example, if etName is absent, the text
    // ends in id/etName and views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
