/*
 * Binds the dialog_cpu_arch_compatibility layout, whose root must be a ConstraintLayout, to five
 * typed fields: four TextViews and one ImageView. Either inflate overload creates the tree and
 * hands it to bind. bind resolves every id in a fixed order and builds the binding only once all
 * five are found; otherwise it throws with the missing view's resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogCpuArchCompatibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDownloadAnyway;

  @NonNull
  public final TextView btnIKnow;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textView2;

  private DialogCpuArchCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDownloadAnyway, @NonNull TextView btnIKnow, @NonNull ImageView closeIv,
      @NonNull TextView textContent, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnDownloadAnyway = btnDownloadAnyway;
    this.btnIKnow = btnIKnow;
    this.closeIv = closeIv;
    this.textContent = textContent;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpuArchCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpuArchCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root, not the parent, is returned. Attaching
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cpu_arch_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpuArchCompatibilityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Storing the id before the lookup lets a failed find carry this id out of the labeled
      // block.
      id = R.id.btn_download_anyway;
      TextView btnDownloadAnyway = rootView.findViewById(id);
      if (btnDownloadAnyway == null) {
        break missingId;
      }

      id = R.id.btn_i_know;
      TextView btnIKnow = rootView.findViewById(id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.closeIv;
      // The generic result is cast to ImageView at this assignment, so a view with this id but
      // another class throws ClassCastException.
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogCpuArchCompatibilityBinding((ConstraintLayout) rootView, btnDownloadAnyway,
          btnIKnow, closeIv, textContent, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
