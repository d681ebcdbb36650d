/*
 * Binds the input-speed layout: it inflates or receives the root view, finds the two child views
 * by ID once, and stores them in final fields so callers skip repeated lookups. Both inflate
 * overloads finish in bind, the only caller of the private constructor, so each instance holds
 * non-null views.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ActivityInputSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickOutside;

  @NonNull
  public final EditText inputSpeed;

  private ActivityInputSpeedBinding(@NonNull RelativeLayout rootView, @NonNull View clickOutside,
      @NonNull EditText inputSpeed) {
    this.rootView = rootView;
    this.clickOutside = clickOutside;
    this.inputSpeed = inputSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind expects.
    // When attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_input_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under test, so a break leaves it naming the first missing view. If
    // click_outside exists but input_speed does not, the message ends in id/input_speed.
    missingId: {
      id = R.id.click_outside;
      View clickOutside = rootView.findViewById(id);
      if (clickOutside == null) {
        break missingId;
      }

      id = R.id.input_speed;
      EditText inputSpeed = rootView.findViewById(id);
      if (inputSpeed == null) {
        break missingId;
      }

      return new ActivityInputSpeedBinding((RelativeLayout) rootView, clickOutside, inputSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
