/*
 * Holds typed references to the views of the fragment_send_sms_code layout, so callers can reach
 * the mobile and code inputs, the checkbox, the buttons, the login images and the labels without
 * repeated lookups. Both inflate overloads parse the layout and pass its root to bind. bind looks
 * up every required child by id in a fixed order and builds an instance only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id. All fields are
 * final and set once in the private constructor, so the references never change after binding.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentSendSmsCodeBinding implements ViewBinding {
  /**
   * Root of the parsed layout. It is kept private and reached through getRoot, which returns it as
   * the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final View dividerThirdPartyLoginLeft;

  @NonNull
  public final View dividerThirdPartyLoginRight;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSMSCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivQQLogin;

  @NonNull
  public final ImageView ivWXLogin;

  @NonNull
  public final LinearLayoutCompat llMobile;

  @NonNull
  public final LinearLayoutCompat llSMSCode;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvSendSMSCode;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvThirdPartyLoginTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found under rootView.
   */
  private FragmentSendSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull View dividerThirdPartyLoginLeft,
      @NonNull View dividerThirdPartyLoginRight, @NonNull EditText etMobile,
      @NonNull EditText etSMSCode, @NonNull ImageView ivClear, @NonNull ImageView ivQQLogin,
      @NonNull ImageView ivWXLogin, @NonNull LinearLayoutCompat llMobile,
      @NonNull LinearLayoutCompat llSMSCode, @NonNull TextView tvRegionCode,
      @NonNull TextView tvSendSMSCode, @NonNull TextView tvSubtitle,
      @NonNull TextView tvThirdPartyLoginTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbProtocol = cbProtocol;
    this.dividerThirdPartyLoginLeft = dividerThirdPartyLoginLeft;
    this.dividerThirdPartyLoginRight = dividerThirdPartyLoginRight;
    this.etMobile = etMobile;
    this.etSMSCode = etSMSCode;
    this.ivClear = ivClear;
    this.ivQQLogin = ivQQLogin;
    this.ivWXLogin = ivWXLogin;
    this.llMobile = llMobile;
    this.llSMSCode = llSMSCode;
    this.tvRegionCode = tvRegionCode;
    this.tvSendSMSCode = tvSendSMSCode;
    this.tvSubtitle = tvSubtitle;
    this.tvThirdPartyLoginTitle = tvThirdPartyLoginTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; this is the view to place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, LayoutInflater builds the root without layout parameters from
    // any container and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_send_sms_code, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSmsCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below with id still holding
    // the id that failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btnConfirm;
      // findViewById searches rootView and all its descendants, so how deeply a view is nested in
      // the layout does not matter.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      AppCompatCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.dividerThirdPartyLoginLeft;
      View dividerThirdPartyLoginLeft = rootView.findViewById(id);
      if (dividerThirdPartyLoginLeft == null) {
        break missingId;
      }

      id = R.id.dividerThirdPartyLoginRight;
      View dividerThirdPartyLoginRight = rootView.findViewById(id);
      if (dividerThirdPartyLoginRight == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etSMSCode;
      EditText etSMSCode = rootView.findViewById(id);
      if (etSMSCode == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivQQLogin;
      ImageView ivQQLogin = rootView.findViewById(id);
      if (ivQQLogin == null) {
        break missingId;
      }

      id = R.id.ivWXLogin;
      ImageView ivWXLogin = rootView.findViewById(id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayoutCompat llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llSMSCode;
      LinearLayoutCompat llSMSCode = rootView.findViewById(id);
      if (llSMSCode == null) {
        break missingId;
      }

      id = R.id.tvRegionCode;
      TextView tvRegionCode = rootView.findViewById(id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tvSendSMSCode;
      TextView tvSendSMSCode = rootView.findViewById(id);
      if (tvSendSMSCode == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvThirdPartyLoginTitle;
      TextView tvThirdPartyLoginTitle = rootView.findViewById(id);
      if (tvThirdPartyLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentSendSmsCodeBinding((ConstraintLayout) rootView, btnConfirm, cbProtocol,
          dividerThirdPartyLoginLeft, dividerThirdPartyLoginRight, etMobile, etSMSCode, ivClear,
          ivQQLogin, ivWXLogin, llMobile, llSMSCode, tvRegionCode, tvSendSMSCode, tvSubtitle,
          tvThirdPartyLoginTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // etSMSCode is absent, the message shows that id's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first absent view, so if several are missing, only the earliest in
    // lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
