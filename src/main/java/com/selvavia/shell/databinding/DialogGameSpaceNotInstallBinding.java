/*
 * Binds dialog_game_space_not_install to typed references, including the custom widgets
 * ProgressView and GameIconView from other packages. inflate creates the tree, and bind finds six
 * children in a fixed order, then either builds the holder or throws, naming the first absent one.
 * The root must be a ConstraintLayout for the cast in bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

@SuppressWarnings("StringFormatInvalid")
public final class DialogGameSpaceNotInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so callers get a layout, not a Button, under this name.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ProgressView btnOK;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRegistrationNumber;

  /**
   * Private: instances come only from bind.
   */
  private DialogGameSpaceNotInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ProgressView btnOK,
      @NonNull GameIconView gameIconIv, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName,
      @NonNull TextView tvRegistrationNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.gameIconIv = gameIconIv;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvRegistrationNumber = tvRegistrationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSpaceNotInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSpaceNotInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_game_space_not_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSpaceNotInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ConstraintLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ProgressView btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // This id is in snake_case while the field is tvRegistrationNumber, so the layout must
      // define tv_registration_number. Renaming either side without the other breaks this lookup.
      id = R.id.tv_registration_number;
      TextView tvRegistrationNumber = rootView.findViewById(id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      return new DialogGameSpaceNotInstallBinding((ConstraintLayout) rootView, btnClose, btnOK,
          gameIconIv, tvGameDesc, tvGameName, tvRegistrationNumber);
    }
    // If tvGameDesc is missing, for example, the message ends with that id's resource name, and no
    // holder is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
