/*
 * Wraps the dialog_privacy_policy layout so callers reach its nine TextViews through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a tree that is already inflated. bind resolves every child by ID once and
 * builds the object through the private constructor. It throws an exception naming the first ID it
 * cannot find, so an instance exists only when every view was found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts it to LinearLayout, so the layout's top element must
   * be one, and getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView andTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView userAgreementTv;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView andTv,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView desTv,
      @NonNull TextView privacyPolicyTv, @NonNull TextView tipTv, @NonNull TextView titleTv,
      @NonNull TextView tvRegistrationNumber, @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.andTv = andTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.desTv = desTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. Attaching here would make inflate return the parent
    // rather than the layout root, so the add is done by hand below and bind always gets the root.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found. The checks run in the fixed order below: if both desTv
    // and tipTv are absent, the message names desTv.
    missingId: {
      id = R.id.andTv;
      TextView andTv = rootView.findViewById(id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The ID is snake-case while the field is its camel-case form.
      id = R.id.tv_registration_number;
      TextView tvRegistrationNumber = rootView.findViewById(id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, andTv, cancelTv, confirmTv,
          desTv, privacyPolicyTv, tipTv, titleTv, tvRegistrationNumber, userAgreementTv);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
