/*
 * Collects typed references to the views of an about screen: icon, name, version, update and
 * registration text, several row containers and a user-info button. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an existing root to bind. bind checks that all
 * ten required ids are present before building the holder. The holder keeps references only and
 * sets no view state.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept as the exact root type, so getRoot returns a ConstraintLayout without a cast by the
   * caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final RelativeLayout regulationContainer;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView updateTv;

  /**
   * Typed as a plain View, so any widget type carrying the userInfoBtn id satisfies the lookup.
   */
  @NonNull
  public final View userInfoBtn;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final RelativeLayout versionUpdateContainer;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayout llContainer, @NonNull TextView nameTv,
      @NonNull RelativeLayout privacyContainer, @NonNull RelativeLayout regulationContainer,
      @NonNull TextView tvRegistrationNumber, @NonNull TextView updateTv, @NonNull View userInfoBtn,
      @NonNull TextView versionTv, @NonNull RelativeLayout versionUpdateContainer) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.llContainer = llContainer;
    this.nameTv = nameTv;
    this.privacyContainer = privacyContainer;
    this.regulationContainer = regulationContainer;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.updateTv = updateTv;
    this.userInfoBtn = userInfoBtn;
    this.versionTv = versionTv;
    this.versionUpdateContainer = versionUpdateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params shape the root while
    // the add stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Ten lookups run in a fixed order, and only the first missing id is reported. If both nameTv
    // and versionTv are absent, the message names nameTv, because it is checked earlier.
    int id;
    missingId: {
      // findViewById infers its return type from the variable. A view with this id but of another
      // class throws a ClassCastException here instead of breaking out.
      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      RelativeLayout privacyContainer = rootView.findViewById(id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.regulationContainer;
      RelativeLayout regulationContainer = rootView.findViewById(id);
      if (regulationContainer == null) {
        break missingId;
      }

      id = R.id.tv_registration_number;
      TextView tvRegistrationNumber = rootView.findViewById(id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.userInfoBtn;
      View userInfoBtn = rootView.findViewById(id);
      if (userInfoBtn == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.versionUpdateContainer;
      RelativeLayout versionUpdateContainer = rootView.findViewById(id);
      if (versionUpdateContainer == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's outer view is not a
      // ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, iconIv, llContainer, nameTv,
          privacyContainer, regulationContainer, tvRegistrationNumber, updateTv, userInfoBtn,
          versionTv, versionUpdateContainer);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
