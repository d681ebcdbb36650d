/*
 * Wraps layout_game_space_fab, a FrameLayout that holds one LinearLayout, ll_back_to_game. inflate
 * builds the layout detached, adds it to the parent only when asked, and hands the root to bind.
 * bind casts the root to FrameLayout and fails with a NullPointerException naming ll_back_to_game
 * if that view is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutGameSpaceFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBackToGame;

  private LayoutGameSpaceFabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBackToGame) {
    this.rootView = rootView;
    this.llBackToGame = llBackToGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSpaceFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSpaceFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_space_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSpaceFabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      LinearLayout llBackToGame = rootView.findViewById(R.id.ll_back_to_game);
      if (llBackToGame == null) {
        id = R.id.ll_back_to_game;
        break missingId;
      }
      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new LayoutGameSpaceFabBinding((FrameLayout) rootView, llBackToGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
