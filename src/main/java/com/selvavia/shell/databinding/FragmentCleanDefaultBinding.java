/*
 * Holds typed references to a cleaning screen's default state with a ConstraintLayout root: a
 * clean action text, a default image, an empty-result container, and description and result texts.
 * inflate creates the layout and hands it to bind. bind looks up the five children by id and
 * throws NullPointerException naming the first one it cannot find.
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

public final class FragmentCleanDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cleanBtn;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llResultEmpty;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  private FragmentCleanDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cleanBtn,
      @NonNull ImageView ivDefault, @NonNull LinearLayout llResultEmpty, @NonNull TextView tvDesc,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.ivDefault = ivDefault;
    this.llResultEmpty = llResultEmpty;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated view itself; adding it to the
    // parent is a separate step chosen by attachToParent.
    View root = inflater.inflate(R.layout.fragment_clean_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. A null result jumps past the constructor to the throw, with id
    // still set to the failed view's id.
    missingId: {
      id = R.id.clean_btn;
      TextView cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ll_result_empty;
      LinearLayout llResultEmpty = rootView.findViewById(id);
      if (llResultEmpty == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout or the
      // cast fails.
      return new FragmentCleanDefaultBinding((ConstraintLayout) rootView, cleanBtn, ivDefault,
          llResultEmpty, tvDesc, tvResult);
    }
    // getResourceName converts the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
