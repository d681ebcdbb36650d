/*
 * Holds typed references to a small dialog with a LinearLayout root and two text actions, clean
 * and close. inflate builds the layout and passes it to bind, which finds both views by id or
 * throws NullPointerException naming the missing one.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentCleanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final TextView btnClose;

  private FragmentCleanDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClean,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it afterward when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanDialogBinding bind(@NonNull View rootView) {
    int id;
    // btnClean is looked up first, so if both views are missing the message names btn_clean.
    missingId: {
      id = R.id.btn_clean;
      TextView btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentCleanDialogBinding((LinearLayout) rootView, btnClean, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
