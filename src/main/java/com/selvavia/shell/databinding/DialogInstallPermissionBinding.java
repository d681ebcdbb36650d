/*
 * Holds typed references into the dialog_install_permission layout: two image views, three text
 * views and a LottieAnimationView under a ConstraintLayout root. Callers get an instance only
 * through inflate or bind, and both end in bind. bind resolves all six ids, and if one is missing
 * it throws, naming the first missing id, rather than return a partly filled binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvavia.shell.R;

public final class DialogInstallPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView notificationIv;

  /**
   * Found by id like the rest; bind does not configure the animation view in any way.
   */
  @NonNull
  public final LottieAnimationView switchLottie;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every view has passed its null check, so no field is ever null.
   */
  private DialogInstallPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateTv, @NonNull ImageView closeIv, @NonNull TextView contentTv,
      @NonNull ImageView notificationIv, @NonNull LottieAnimationView switchLottie,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.activateTv = activateTv;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.notificationIv = notificationIv;
    this.switchLottie = switchLottie;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_install_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallPermissionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order. If activateTv and titleTv are both missing, the exception names
      // activateTv.
      id = R.id.activateTv;
      TextView activateTv = rootView.findViewById(id);
      if (activateTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      ImageView notificationIv = rootView.findViewById(id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.switchLottie;
      LottieAnimationView switchLottie = rootView.findViewById(id);
      if (switchLottie == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout, or ClassCastException is thrown.
      return new DialogInstallPermissionBinding((ConstraintLayout) rootView, activateTv, closeIv,
          contentTv, notificationIv, switchLottie, titleTv);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
