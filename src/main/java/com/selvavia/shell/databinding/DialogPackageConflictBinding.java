/*
 * Gives typed access to the views of the dialog_package_conflict layout, so callers need no
 * lookups of their own. A caller gets an instance from inflate, which builds the view tree and
 * passes its root to bind, or from bind directly on a tree it already holds. bind resolves each of
 * the nine required child views by id. It then either fills every final field through the private
 * constructor or throws, so a binding never exists half-filled and stays tied to the one tree it
 * was built from.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class DialogPackageConflictBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout gameContainer;

  @NonNull
  public final ShapeableImageView gameIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subContentTv;

  @NonNull
  public final TextView titleTv;

  private DialogPackageConflictBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull RelativeLayout gameContainer, @NonNull ShapeableImageView gameIv,
      @NonNull TextView hintTv, @NonNull TextView nameTv, @NonNull TextView subContentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.gameContainer = gameContainer;
    this.gameIv = gameIv;
    this.hintTv = hintTv;
    this.nameTv = nameTv;
    this.subContentTv = subContentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root has no container to derive layout params from and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent while still returning the layout's own root rather than parent, which bind
    // needs. Attaching is done by hand afterwards. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_package_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageConflictBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      RelativeLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameIv;
      ShapeableImageView gameIv = rootView.findViewById(id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subContentTv;
      TextView subContentTv = rootView.findViewById(id);
      if (subContentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; if every lookup succeeds on a view of another
      // type, this cast throws ClassCastException.
      return new DialogPackageConflictBinding((FrameLayout) rootView, cancelTv, confirmTv,
          contentTv, gameContainer, gameIv, hintTv, nameTv, subContentTv, titleTv);
    }
    // Reached only by a break, so id still holds the id whose lookup failed first. With both
    // contentTv and titleTv missing, the message names contentTv, because the titleTv lookup never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
