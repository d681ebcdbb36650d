/*
 * Binds the fragment_settings layout, whose root is a LinearLayout, to final fields for the about,
 * contact, privacy, regulation, reservation and account-security rows, the path display and the
 * logout text. inflate parses the layout detached, attaches it by hand if asked, then hands the
 * root to bind. bind fetches each child by id in field order and returns an instance only if all
 * are present. Otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutContainer;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final RelativeLayout accountSecurity;

  @NonNull
  public final TextView contactBtn;

  @NonNull
  public final RelativeLayout contactContainer;

  @NonNull
  public final TextView contactDescTv;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout pathContainer;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final RelativeLayout privacyContainer;

  @NonNull
  public final RelativeLayout regulationContainer;

  @NonNull
  public final RelativeLayout reservationContainer;

  /**
   * Private, so every instance comes from bind with views that were all found under the given
   * root.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutContainer, @NonNull TextView aboutTv,
      @NonNull RelativeLayout accountSecurity, @NonNull TextView contactBtn,
      @NonNull RelativeLayout contactContainer, @NonNull TextView contactDescTv,
      @NonNull TextView logout, @NonNull LinearLayout pathContainer, @NonNull TextView pathTv,
      @NonNull RelativeLayout privacyContainer, @NonNull RelativeLayout regulationContainer,
      @NonNull RelativeLayout reservationContainer) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.aboutTv = aboutTv;
    this.accountSecurity = accountSecurity;
    this.contactBtn = contactBtn;
    this.contactContainer = contactContainer;
    this.contactDescTv = contactDescTv;
    this.logout = logout;
    this.pathContainer = pathContainer;
    this.pathTv = pathTv;
    this.privacyContainer = privacyContainer;
    this.regulationContainer = regulationContainer;
    this.reservationContainer = reservationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root; with true, LayoutInflater
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Each break leaves id set to the lookup that failed, which the code after the block reports.
    // Falling through to the return means every view was found.
    missingId: {
      id = R.id.aboutContainer;
      RelativeLayout aboutContainer = rootView.findViewById(id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.aboutTv;
      TextView aboutTv = rootView.findViewById(id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.accountSecurity;
      RelativeLayout accountSecurity = rootView.findViewById(id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      TextView contactBtn = rootView.findViewById(id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.contactContainer;
      RelativeLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contactDescTv;
      TextView contactDescTv = rootView.findViewById(id);
      if (contactDescTv == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.pathContainer;
      // findViewById's result is cast to the declared type on assignment. If the view with this id
      // is not a LinearLayout, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout pathContainer = rootView.findViewById(id);
      if (pathContainer == null) {
        break missingId;
      }

      id = R.id.pathTv;
      TextView pathTv = rootView.findViewById(id);
      if (pathTv == null) {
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

      id = R.id.reservationContainer;
      RelativeLayout reservationContainer = rootView.findViewById(id);
      if (reservationContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, aboutContainer, aboutTv,
          accountSecurity, contactBtn, contactContainer, contactDescTv, logout, pathContainer,
          pathTv, privacyContainer, regulationContainer, reservationContainer);
    }
    // Converts the failing numeric id into its resource name so the message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
