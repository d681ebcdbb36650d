/*
 * Binds the twelve child views of its layout, under a ConstraintLayout root, to public final
 * fields. inflate builds the tree and calls bind. bind checks each id in turn within the root's
 * subtree and builds the binding only when none is null. The constructor is private and bind is
 * its only caller, so every field of a returned binding is non-null and fixed for the binding's
 * life.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogGoogleAppsInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAutoInstall;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNotInstall;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final ConstraintLayout googleApps;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Parameters are positional and eight of them share the type TextView, so swapping two in the
   * call from bind would still compile but would bind the wrong views.
   */
  private DialogGoogleAppsInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAutoInstall, @NonNull TextView btnConfirm,
      @NonNull TextView btnNotInstall, @NonNull ImageView closeIv,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadTips,
      @NonNull ConstraintLayout googleApps, @NonNull TextView textContent,
      @NonNull TextView textStatus, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAutoInstall = btnAutoInstall;
    this.btnConfirm = btnConfirm;
    this.btnNotInstall = btnNotInstall;
    this.closeIv = closeIv;
    this.downloadProgress = downloadProgress;
    this.downloadTips = downloadTips;
    this.googleApps = googleApps;
    this.textContent = textContent;
    this.textStatus = textStatus;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleAppsInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleAppsInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_google_apps_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleAppsInstallationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven more lookups follow in a fixed order. The first null ends the block, so later ids
      // are never looked up and only that one is reported.
      id = R.id.btn_auto_install;
      TextView btnAutoInstall = rootView.findViewById(id);
      if (btnAutoInstall == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_not_install;
      TextView btnNotInstall = rootView.findViewById(id);
      if (btnNotInstall == null) {
        break missingId;
      }

      // R.id.closeIv is one app-wide constant shared with other bindings. findViewById searches
      // only rootView and its descendants, so a view with the same id in another dialog is never
      // picked up.
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_tips;
      TextView downloadTips = rootView.findViewById(id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.google_apps;
      ConstraintLayout googleApps = rootView.findViewById(id);
      if (googleApps == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogGoogleAppsInstallationBinding((ConstraintLayout) rootView, btnAutoInstall,
          btnConfirm, btnNotInstall, closeIv, downloadProgress, downloadTips, googleApps,
          textContent, textStatus, textView, textView2, view);
    }
    // For example, if downloadProgress is missing but the four views before it exist, id is
    // R.id.downloadProgress and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
