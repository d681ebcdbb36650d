/*
 * Binds the dialog_update layout, a LinearLayout with three text views and two images, to typed
 * final fields. The inflate overloads build the view tree and pass its root to bind. bind finds
 * the five children by ID in a fixed order and either returns them all or throws, naming the first
 * ID that is absent. Callers then use getRoot to show the layout and the fields to set text or
 * listeners.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView quitIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView updateTv;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull ImageView quitIv, @NonNull TextView titleTv, @NonNull ImageView topIv,
      @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.quitIv = quitIv;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root stays detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attach stays false so the layout root is returned, and
    // the manual add below does the attaching.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search, so a null result breaks out with id naming that view.
    // Checks go desTv, quitIv, titleTv, topIv, updateTv, and the first one absent is reported.
    missingId: {
      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.quitIv;
      ImageView quitIv = rootView.findViewById(id);
      if (quitIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      // All five views exist here; the cast throws if the root is not a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, desTv, quitIv, titleTv, topIv,
          updateTv);
    }
    // Turns the numeric ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
