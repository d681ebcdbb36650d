/*
 * Binds the small dialog_share_link layout: a close image, a copy-link container and one text view
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks
 * up the three children once and either returns them as final fields or throws naming the first
 * missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogShareLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout iconCopyLink;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller, and it calls only after every view has been found.
   */
  private DialogShareLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout iconCopyLink, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iconCopyLink = iconCopyLink;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root. Parent still supplies layout
    // params, and the manual add below does the attaching.
    View root = inflater.inflate(R.layout.dialog_share_link, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLinkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's ID. The three checks run in
    // declaration order, so the first absent view is the one reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // The snake-case ID icon_copy_link fills the camel-case field iconCopyLink.
      id = R.id.icon_copy_link;
      LinearLayout iconCopyLink = rootView.findViewById(id);
      if (iconCopyLink == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogShareLinkBinding((ConstraintLayout) rootView, closeIv, iconCopyLink,
          textView3);
    }
    // Turns the saved ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
