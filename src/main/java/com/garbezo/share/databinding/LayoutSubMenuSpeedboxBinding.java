/*
 * Binds the layout_sub_menu_speedbox layout, a RelativeLayout root holding three image views and a
 * SpeedSeekBar. inflate turns the layout into a view tree, and bind resolves the four children by
 * ID, in order, before building the instance. Any absent ID stops binding with a
 * NullPointerException that names it. getRoot returns the RelativeLayout so callers can add it to
 * a container.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;
import com.garbezo.share.speedbox.SpeedSeekBar;

public final class LayoutSubMenuSpeedboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAccelerate;

  @NonNull
  public final ImageView btnSlowDown;

  @NonNull
  public final ImageView btnSpeedSwitch;

  @NonNull
  public final SpeedSeekBar seekBar2;

  private LayoutSubMenuSpeedboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAccelerate, @NonNull ImageView btnSlowDown,
      @NonNull ImageView btnSpeedSwitch, @NonNull SpeedSeekBar seekBar2) {
    this.rootView = rootView;
    this.btnAccelerate = btnAccelerate;
    this.btnSlowDown = btnSlowDown;
    this.btnSpeedSwitch = btnSpeedSwitch;
    this.seekBar2 = seekBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubMenuSpeedboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubMenuSpeedboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_menu_speedbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubMenuSpeedboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAccelerate;
      ImageView btnAccelerate = rootView.findViewById(id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btnSlowDown;
      ImageView btnSlowDown = rootView.findViewById(id);
      if (btnSlowDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedSwitch;
      ImageView btnSpeedSwitch = rootView.findViewById(id);
      if (btnSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      // The generic findViewById casts the found view to SpeedSeekBar, so a view with this ID but
      // of another type throws ClassCastException here.
      SpeedSeekBar seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout.
      return new LayoutSubMenuSpeedboxBinding((RelativeLayout) rootView, btnAccelerate, btnSlowDown,
          btnSpeedSwitch, seekBar2);
    }
    // id still holds the last ID tried, for example R.id.seekBar2 when the three image views were
    // found but the seek bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
