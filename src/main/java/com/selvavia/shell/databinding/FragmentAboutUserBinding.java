/*
 * Holds typed references to a user-facing about layout: copy button, icon, info, name and version
 * text. Callers create it through inflate or bind. bind requires all five ids under the root and
 * casts the root to ConstraintLayout.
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

public final class FragmentAboutUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, so anything bound under copyBtn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView versionTv;

  private FragmentAboutUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyBtn,
      @NonNull ImageView iconIv, @NonNull TextView infoTv, @NonNull TextView nameTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.iconIv = iconIv;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Attaching is left to the check below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_about_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUserBinding bind(@NonNull View rootView) {
    // Five lookups run in order: copyBtn, iconIv, infoTv, nameTv, versionTv. A layout missing
    // infoTv and versionTv reports infoTv, since the search stops at the first null.
    int id;
    missingId: {
      id = R.id.copyBtn;
      TextView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even when every child
      // id was found.
      return new FragmentAboutUserBinding((ConstraintLayout) rootView, copyBtn, iconIv, infoTv,
          nameTv, versionTv);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
