/*
 * Connects the dialog_game_permission layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id. bind then either
 * builds a holder or throws, naming the first absent view. The holder keeps the root plus eleven
 * child references, each set once in the private constructor and never reassigned, and callers
 * reach the tree through getRoot and the public fields.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

@SuppressWarnings("StringFormatInvalid")
public final class DialogGamePermissionBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView developerTv;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameVersionTv;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView permissionsRv;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null here.
   */
  private DialogGamePermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView developerTv,
      @NonNull ShapeableImageView gameIconView, @NonNull TextView gameNameTv,
      @NonNull TextView gameVersionTv, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView permissionsRv, @NonNull RelativeLayout privacyContainer,
      @NonNull ImageView privacyIv, @NonNull TextView text) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.developerTv = developerTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.gameVersionTv = gameVersionTv;
    this.line = line;
    this.line2 = line2;
    this.permissionsRv = permissionsRv;
    this.privacyContainer = privacyContainer;
    this.privacyIv = privacyIv;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it while still returning the inflated root rather than the parent. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_game_permission, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. findViewById searches the root and its descendants, and the
   * final cast throws ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static DialogGamePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported. For example, if confirmTv and developerTv are found but gameIconView is
      // not, id still holds R.id.gameIconView at the break.
      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.developerTv;
      TextView developerTv = rootView.findViewById(id);
      if (developerTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = rootView.findViewById(id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = rootView.findViewById(id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameVersionTv;
      TextView gameVersionTv = rootView.findViewById(id);
      if (gameVersionTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.permissionsRv;
      RecyclerView permissionsRv = rootView.findViewById(id);
      if (permissionsRv == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      RelativeLayout privacyContainer = rootView.findViewById(id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacyIv;
      ImageView privacyIv = rootView.findViewById(id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new DialogGamePermissionBinding((RelativeLayout) rootView, confirmTv, developerTv,
          gameIconView, gameNameTv, gameVersionTv, line, line2, permissionsRv, privacyContainer,
          privacyIv, text);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // in the gameIconView case above the message is "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
