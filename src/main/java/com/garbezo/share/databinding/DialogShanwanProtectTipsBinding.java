/*
 * Binds the dialog_shanwan_protect_tips layout to typed fields: a confirm button, a title and
 * subtitle, and two privacy text views each paired with a description view. inflate builds the
 * tree and passes its root to bind, which looks up the seven children by id and constructs the
 * binding. If any child is missing, bind throws an exception naming the first one absent.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogShanwanProtectTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private DialogShanwanProtectTipsBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShanwanProtectTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShanwanProtectTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching the view. The
    // manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shanwan_protect_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShanwanProtectTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id tracks the current one so a break can report it. privacy1
    // is checked before privacyDesc1, so with both missing the message names privacy1.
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

      // Casting the root assumes a ConstraintLayout at the top of the layout; another class throws
      // ClassCastException.
      return new DialogShanwanProtectTipsBinding((ConstraintLayout) rootView, btnConfirm, privacy1,
          privacy2, privacyDesc1, privacyDesc2, subtitle, title);
    }
    // Only reached after a failed lookup; getResourceName turns the numeric id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
