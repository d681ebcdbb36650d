/*
 * Holds typed references to an account security layout: avatar, account and nickname text, bind
 * rows for mobile, tvBindQq and tvBindWechat, an edit-profile entry, a delete-account row and
 * divider views. Callers build it by inflating the layout or by passing an existing root to bind.
 * bind requires fourteen ids under the root and casts the root to ConstraintLayout. The holder
 * only keeps references, and the caller's code sets their text and listeners.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as a plain View, so the row behind this id can be any widget or layout.
   */
  @NonNull
  public final View vDeleteAccount;

  /**
   * vLine and vLine2 are separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * vPhone, vQq and vWechat are plain Views, separate from the TextViews tvBindMobile, tvBindQq
   * and tvBindWechat, so each row needs both its View id and its TextView id.
   */
  @NonNull
  public final View vPhone;

  @NonNull
  public final View vQq;

  @NonNull
  public final View vWechat;

  private FragmentAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvBindMobile,
      @NonNull TextView tvBindQq, @NonNull TextView tvBindWechat, @NonNull TextView tvEditProfile,
      @NonNull TextView tvNickname, @NonNull View vDeleteAccount, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vPhone, @NonNull View vQq, @NonNull View vWechat) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccount = tvAccount;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvBindMobile = tvBindMobile;
    this.tvBindQq = tvBindQq;
    this.tvBindWechat = tvBindWechat;
    this.tvEditProfile = tvEditProfile;
    this.tvNickname = tvNickname;
    this.vDeleteAccount = vDeleteAccount;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vPhone = vPhone;
    this.vQq = vQq;
    this.vWechat = vWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply to the root. The add, if any,
    // happens on the next step.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // Fourteen lookups run in a fixed order, and the first null ends the search. For example, if
    // only v_line2 and v_wechat are absent, the error names v_line2, because it comes earlier. The
    // rest are never checked, so fixing one missing id can reveal the next.
    int id;
    missingId: {
      // If a view with this id has a type other than the declared one, the assignment throws a
      // ClassCastException rather than reporting a missing id.
      id = R.id.iv_Avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = rootView.findViewById(id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_bind_mobile;
      TextView tvBindMobile = rootView.findViewById(id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = rootView.findViewById(id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tvBindWechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = rootView.findViewById(id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_delete_account;
      View vDeleteAccount = rootView.findViewById(id);
      if (vDeleteAccount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_phone;
      View vPhone = rootView.findViewById(id);
      if (vPhone == null) {
        break missingId;
      }

      id = R.id.v_qq;
      View vQq = rootView.findViewById(id);
      if (vQq == null) {
        break missingId;
      }

      id = R.id.v_wechat;
      View vWechat = rootView.findViewById(id);
      if (vWechat == null) {
        break missingId;
      }

      // Succeeds only after all fourteen views are found. A root that is not a ConstraintLayout
      // still fails at this cast.
      return new FragmentAccountSecurityBinding((ConstraintLayout) rootView, ivAvatar, tvAccount,
          tvAccountSecurity, tvBindMobile, tvBindQq, tvBindWechat, tvEditProfile, tvNickname,
          vDeleteAccount, vLine, vLine2, vPhone, vQq, vWechat);
    }
    // id holds the id of the lookup that broke out, and its package:type/entry name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
