/*
 * Binds the game window layout, exposing its root container, an exit container and an icon as
 * typed fields. The inflate overloads create the view tree and pass it to bind, which resolves
 * each child in turn and throws naming the first missing ID. container is not searched for: it is
 * the root view itself.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutGameWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both refer to the inflated RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout exitContainer;

  @NonNull
  public final ImageView iconIv;

  private LayoutGameWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout exitContainer,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.container = container;
    this.exitContainer = exitContainer;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, when asked for, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in the order exitContainer, then iconIv. id keeps the current one so that a
      // break reports it.
      id = R.id.exitContainer;
      LinearLayout exitContainer = rootView.findViewById(id);
      if (exitContainer == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      return new LayoutGameWindowBinding((RelativeLayout) rootView, container, exitContainer,
          iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
