/*
 * Binds the teenager-alert dialog layout, a FrameLayout holding cancel and OK buttons plus title
 * and message text. Both inflate overloads funnel into bind, which finds the four views once and
 * builds the binding only when all are present.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class DialogDownloadGameTeenagerAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogDownloadGameTeenagerAlertBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOK, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadGameTeenagerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadGameTeenagerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_game_teenager_alert, parent, false);
    // The root is attached only on request and after inflation, so the value bind receives is
    // always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadGameTeenagerAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so the throw below reports exactly the view that
    // was absent. With btnCancel and btnOK found but message missing, it reports id/message.
    missingId: {
      id = R.id.btnCancel;
      // The implicit cast on assignment checks the type, so a view with this ID that is not an
      // AppCompatButton fails with ClassCastException.
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogDownloadGameTeenagerAlertBinding((FrameLayout) rootView, btnCancel, btnOK,
          message, title);
    }
    // Callers that want to recover from a layout lacking one of these IDs must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
