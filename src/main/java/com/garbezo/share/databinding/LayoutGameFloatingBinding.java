/*
 * Binds the layout_game_floating layout, whose root is a RelativeLayout holding two ImageViews.
 * Only the two images are looked up by id. viewGameFloating is not a separate view but a second
 * reference to the root, so it and getRoot() return the same object.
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

public final class LayoutGameFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView iconShield;

  @NonNull
  public final RelativeLayout viewGameFloating;

  private LayoutGameFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull ImageView iconShield, @NonNull RelativeLayout viewGameFloating) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.iconShield = iconShield;
    this.viewGameFloating = viewGameFloating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as the viewGameFloating field.
    return rootView;
  }

  @NonNull
  public static LayoutGameFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, never in the inflater. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_game_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Only the two images can fail here, iconIv first; the root needs no lookup.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconShield;
      ImageView iconShield = rootView.findViewById(id);
      if (iconShield == null) {
        break missingId;
      }

      // The root view itself is the floating container.
      RelativeLayout viewGameFloating = (RelativeLayout) rootView;

      // rootView is passed twice, as the root and as viewGameFloating. A root that is not a
      // RelativeLayout has already thrown ClassCastException at the cast above.
      return new LayoutGameFloatingBinding((RelativeLayout) rootView, iconIv, iconShield,
          viewGameFloating);
    }
    // Only reached when iconIv or iconShield is missing; the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
