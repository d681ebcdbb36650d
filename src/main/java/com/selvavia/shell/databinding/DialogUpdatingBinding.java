/*
 * Binds the dialog_updating layout, a LinearLayout with a close image, a DownloadProgressBar and
 * three text views, to typed final fields. Either inflate overload builds the tree and hands it to
 * bind, or bind can be called on a tree that already exists. bind resolves each child once by ID
 * and throws on the first absent one. Once constructed, the object simply exposes the views, so
 * progress and text updates go straight through the fields.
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

import com.selvavia.core.widget.DownloadProgressBar;
import com.selvavia.shell.R;

public final class DialogUpdatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A custom widget class. The lookup in bind casts to it, so the view with this ID must be a
   * DownloadProgressBar.
   */
  @NonNull
  public final DownloadProgressBar downloadProgressBar;

  @NonNull
  public final TextView remainTimeTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind's null checks are the only route to an instance and no field can be null.
   */
  private DialogUpdatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull DownloadProgressBar downloadProgressBar, @NonNull TextView remainTimeTv,
      @NonNull TextView sizeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.downloadProgressBar = downloadProgressBar;
    this.remainTimeTv = remainTimeTv;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the layout root. Parent is passed only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_updating, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id holding the ID just tried. For example, if remainTimeTv
    // is missing, closeIv and downloadProgressBar pass first and the message names remainTimeTv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      // A view with this ID but a different class fails the implicit cast with ClassCastException,
      // rather than taking the missing-ID path.
      DownloadProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.remainTimeTv;
      TextView remainTimeTv = rootView.findViewById(id);
      if (remainTimeTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a LinearLayout for the cast.
      return new DialogUpdatingBinding((LinearLayout) rootView, closeIv, downloadProgressBar,
          remainTimeTv, sizeTv, titleTv);
    }
    // The saved ID becomes its resource name so the exception states which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
