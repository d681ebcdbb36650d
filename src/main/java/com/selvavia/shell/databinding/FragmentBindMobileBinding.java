/*
 * Holds typed references to the views of a phone-binding form with a ConstraintLayout root: a
 * confirm button, mobile and SMS-code inputs with their rows, a clear icon, a region-code label, a
 * send-code label, and title and subtitle texts. inflate creates the layout and passes it to bind.
 * bind looks up the ten children by id in a fixed order and fails on the first missing one, so a
 * constructed instance never holds a null field.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSMSCode;

  @NonNull
  public final ImageView ivClear;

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
  public final TextView tvTitle;

  private FragmentBindMobileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etMobile, @NonNull EditText etSMSCode, @NonNull ImageView ivClear,
      @NonNull LinearLayoutCompat llMobile, @NonNull LinearLayoutCompat llSMSCode,
      @NonNull TextView tvRegionCode, @NonNull TextView tvSendSMSCode, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMobile = etMobile;
    this.etSMSCode = etSMSCode;
    this.ivClear = ivClear;
    this.llMobile = llMobile;
    this.llSMSCode = llSMSCode;
    this.tvRegionCode = tvRegionCode;
    this.tvSendSMSCode = tvSendSMSCode;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so bind always
    // receives the inflated root, which is then added to the parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to search for before calling findViewById. A null
    // result breaks out of the block, so id still holds the missing view's id.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root is cast to ConstraintLayout, so
      // binding any other root type throws ClassCastException.
      return new FragmentBindMobileBinding((ConstraintLayout) rootView, btnConfirm, etMobile,
          etSMSCode, ivClear, llMobile, llSMSCode, tvRegionCode, tvSendSMSCode, tvSubtitle,
          tvTitle);
    }
    // The id left from the failed step becomes a resource name, for example a missing tvTitle
    // would be reported by that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
