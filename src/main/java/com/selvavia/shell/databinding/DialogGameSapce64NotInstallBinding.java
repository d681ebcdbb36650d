/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * dialog_game_sapce_64_not_install layout. inflate creates the layout and hands it to bind. bind
 * looks up each required child by id and builds the holder only when all five are found. If any
 * child is missing, it throws with that id's resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class DialogGameSapce64NotInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  private DialogGameSapce64NotInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull AppCompatButton btnOK,
      @NonNull GameIconView gameIconIv, @NonNull TextView tvGameDesc,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.gameIconIv = gameIconIv;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSapce64NotInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSapce64NotInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the only attachment is the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_sapce_64_not_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSapce64NotInstallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like an early exit. id is set before each lookup, so a break leaves
    // id holding the first view that was not found, and the code after the block reports that
    // view.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.game_icon_iv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root view is cast without a check, so the layout's root element must be a
      // ConstraintLayout.
      return new DialogGameSapce64NotInstallBinding((ConstraintLayout) rootView, btnClose, btnOK,
          gameIconIv, tvGameDesc, tvGameName);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
