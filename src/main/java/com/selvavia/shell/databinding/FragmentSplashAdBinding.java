/*
 * Binds the fragment_splash_ad layout, with a ConstraintLayout root, to its skip text view and the
 * FrameLayout container used for the ad. inflate parses the layout detached and passes the root to
 * bind. bind requires both children and throws a NullPointerException naming the first missing id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSplashSkip;

  @NonNull
  public final FrameLayout containerSplashAd;

  private FragmentSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSplashSkip, @NonNull FrameLayout containerSplashAd) {
    this.rootView = rootView;
    this.btnSplashSkip = btnSplashSkip;
    this.containerSplashAd = containerSplashAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // These ids use underscore names, while the fields use camelCase, so a field name cannot be
      // used as its id name.
      id = R.id.btn_splash_skip;
      TextView btnSplashSkip = rootView.findViewById(id);
      if (btnSplashSkip == null) {
        break missingId;
      }

      id = R.id.container_splash_ad;
      FrameLayout containerSplashAd = rootView.findViewById(id);
      if (containerSplashAd == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentSplashAdBinding((ConstraintLayout) rootView, btnSplashSkip,
          containerSplashAd);
    }
    // If btn_splash_skip is absent, the message names that id, because id still holds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
