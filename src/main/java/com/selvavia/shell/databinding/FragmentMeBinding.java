/*
 * Binds the profile layout to eighteen typed views under a ConstraintLayout root. These are a
 * login-or-edit container, avatar and settings images, a status bar view, eleven text views such
 * as the nickname, signature and avatar status, and three plain View areas. The inflate overloads
 * produce the root and pass it to bind, which can also be called on a view inflated elsewhere.
 * bind resolves each ID in declaration order and builds the object only once all are present, so
 * no field of a returned instance is null.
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

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from the root, typed so its layout API is available without
   * a cast.
   */
  @NonNull
  public final ConstraintLayout clLoginOrEdit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final StatusBarView statusBarArea;

  @NonNull
  public final TextView tvApkClean;

  @NonNull
  public final TextView tvAvatarStatus;

  @NonNull
  public final TextView tvGameCenter;

  @NonNull
  public final TextView tvMyAppointed;

  @NonNull
  public final TextView tvMyFunction;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOtherFunction;

  @NonNull
  public final TextView tvRealNameAuthentication;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvVaProtect;

  /**
   * vDownloadCenter, vOtherFunction and vSetting are typed as plain View, so bind accepts any view
   * class for those IDs and callers get only View methods.
   */
  @NonNull
  public final View vDownloadCenter;

  @NonNull
  public final View vOtherFunction;

  @NonNull
  public final View vSetting;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so the NonNull annotations hold.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginOrEdit, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull StatusBarView statusBarArea,
      @NonNull TextView tvApkClean, @NonNull TextView tvAvatarStatus,
      @NonNull TextView tvGameCenter, @NonNull TextView tvMyAppointed,
      @NonNull TextView tvMyFunction, @NonNull TextView tvNickname,
      @NonNull TextView tvOtherFunction, @NonNull TextView tvRealNameAuthentication,
      @NonNull TextView tvShareApp, @NonNull TextView tvSignature, @NonNull TextView tvVaProtect,
      @NonNull View vDownloadCenter, @NonNull View vOtherFunction, @NonNull View vSetting) {
    this.rootView = rootView;
    this.clLoginOrEdit = clLoginOrEdit;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.statusBarArea = statusBarArea;
    this.tvApkClean = tvApkClean;
    this.tvAvatarStatus = tvAvatarStatus;
    this.tvGameCenter = tvGameCenter;
    this.tvMyAppointed = tvMyAppointed;
    this.tvMyFunction = tvMyFunction;
    this.tvNickname = tvNickname;
    this.tvOtherFunction = tvOtherFunction;
    this.tvRealNameAuthentication = tvRealNameAuthentication;
    this.tvShareApp = tvShareApp;
    this.tvSignature = tvSignature;
    this.tvVaProtect = tvVaProtect;
    this.vDownloadCenter = vDownloadCenter;
    this.vOtherFunction = vOtherFunction;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params. The
    // addView that follows requires parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id naming the child
    // that was not found. For example, if tv_nickname is missing, nine views were found before it,
    // the eight after it are not searched, and the message names tv_nickname.
    missingId: {
      id = R.id.cl_login_or_edit;
      ConstraintLayout clLoginOrEdit = rootView.findViewById(id);
      if (clLoginOrEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.statusBarArea;
      // StatusBarView comes from the common widget package; the assignment throws
      // ClassCastException if the element with this ID is another type.
      StatusBarView statusBarArea = rootView.findViewById(id);
      if (statusBarArea == null) {
        break missingId;
      }

      id = R.id.tv_apk_clean;
      TextView tvApkClean = rootView.findViewById(id);
      if (tvApkClean == null) {
        break missingId;
      }

      id = R.id.tv_avatar_status;
      TextView tvAvatarStatus = rootView.findViewById(id);
      if (tvAvatarStatus == null) {
        break missingId;
      }

      id = R.id.tv_game_center;
      TextView tvGameCenter = rootView.findViewById(id);
      if (tvGameCenter == null) {
        break missingId;
      }

      id = R.id.tv_my_appointed;
      TextView tvMyAppointed = rootView.findViewById(id);
      if (tvMyAppointed == null) {
        break missingId;
      }

      id = R.id.tv_my_function;
      TextView tvMyFunction = rootView.findViewById(id);
      if (tvMyFunction == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_other_function;
      TextView tvOtherFunction = rootView.findViewById(id);
      if (tvOtherFunction == null) {
        break missingId;
      }

      id = R.id.tv_real_name_authentication;
      TextView tvRealNameAuthentication = rootView.findViewById(id);
      if (tvRealNameAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_va_protect;
      TextView tvVaProtect = rootView.findViewById(id);
      if (tvVaProtect == null) {
        break missingId;
      }

      id = R.id.v_download_center;
      // Any view type satisfies this lookup, since only non-null is checked.
      View vDownloadCenter = rootView.findViewById(id);
      if (vDownloadCenter == null) {
        break missingId;
      }

      id = R.id.v_other_function;
      View vOtherFunction = rootView.findViewById(id);
      if (vOtherFunction == null) {
        break missingId;
      }

      id = R.id.v_setting;
      View vSetting = rootView.findViewById(id);
      if (vSetting == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentMeBinding((ConstraintLayout) rootView, clLoginOrEdit, ivAvatar, ivSetting,
          statusBarArea, tvApkClean, tvAvatarStatus, tvGameCenter, tvMyAppointed, tvMyFunction,
          tvNickname, tvOtherFunction, tvRealNameAuthentication, tvShareApp, tvSignature,
          tvVaProtect, vDownloadCenter, vOtherFunction, vSetting);
    }
    // Only the resource name of the last ID tried is reported, so the message shows just the first
    // missing child even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
