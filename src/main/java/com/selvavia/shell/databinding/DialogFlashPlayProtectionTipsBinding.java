/*
 * Binds the dialog_flash_play_protection_tips layout: a FrameLayout root with one Button and six
 * text views, namely title, subtitle, privacy1, privacy2, privacyDesc1 and privacyDesc2. inflate
 * creates the tree and hands it to bind. bind checks that every child exists before the private
 * constructor runs, so a returned binding never holds a null view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogFlashPlayProtectionTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView privacy1;

  @NonNull
  public final TextView privacy2;

  @NonNull
  public final TextView privacyDesc1;

  @NonNull
  public final TextView privacyDesc2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogFlashPlayProtectionTipsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView privacy1, @NonNull TextView privacy2,
      @NonNull TextView privacyDesc1, @NonNull TextView privacyDesc2, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.privacy1 = privacy1;
    this.privacy2 = privacy2;
    this.privacyDesc1 = privacyDesc1;
    this.privacyDesc2 = privacyDesc2;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashPlayProtectionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashPlayProtectionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching, if asked for, happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.dialog_flash_play_protection_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashPlayProtectionTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is written
    // before each lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.privacy1;
      TextView privacy1 = rootView.findViewById(id);
      if (privacy1 == null) {
        break missingId;
      }

      id = R.id.privacy2;
      TextView privacy2 = rootView.findViewById(id);
      if (privacy2 == null) {
        break missingId;
      }

      id = R.id.privacyDesc1;
      TextView privacyDesc1 = rootView.findViewById(id);
      if (privacyDesc1 == null) {
        break missingId;
      }

      id = R.id.privacyDesc2;
      TextView privacyDesc2 = rootView.findViewById(id);
      if (privacyDesc2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the other seven views arrive here known to be non-null.
      return new DialogFlashPlayProtectionTipsBinding((FrameLayout) rootView, btnConfirm, privacy1,
          privacy2, privacyDesc1, privacyDesc2, subtitle, title);
    }
    // getResourceName gives the full name of the absent id. For example, a missing privacyDesc2 is
    // reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
