/*
 * Binds a ConstraintLayout-rooted layout containing a single SdgPlayerView with id player_view.
 * Callers either inflate through one of the overloads or call bind on a view they already have.
 * Either way, the result exposes the root and the player view, and both are non-null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavia.core.widget.SdgPlayerView;
import com.selvavia.shell.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SdgPlayerView playerView;

  private ItemGameDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SdgPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs, instead of the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558547, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_view;
      SdgPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // This line runs only when player_view was found. The root is cast without a check, so any
      // root other than a ConstraintLayout throws ClassCastException here.
      return new ItemGameDetailVideoBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
