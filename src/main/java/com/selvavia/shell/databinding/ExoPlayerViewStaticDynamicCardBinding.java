/*
 * Wraps a player layout's content frame and control view in one holder of typed references, found
 * by id under a given root. inflate adds the layout's views straight into a caller's parent and
 * then passes that parent to bind. The parent therefore becomes the binding's root. bind looks up
 * each required view in turn and stops at the first one that is missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.selvavia.shell.R;

import java.util.Objects;

public final class ExoPlayerViewStaticDynamicCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final StyledPlayerControlView exoController;

  private ExoPlayerViewStaticDynamicCardBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull StyledPlayerControlView exoController) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the frame first, then the controller. id always holds the id last tried, so on a
   * break it names the view that was absent. For example, a layout that lacks only the controller
   * reports exo_controller.
   */
  @NonNull
  public static ExoPlayerViewStaticDynamicCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      StyledPlayerControlView exoController = rootView.findViewById(id);
      if (exoController == null) {
        break missingId;
      }

      return new ExoPlayerViewStaticDynamicCardBinding(rootView, exoContentFrame, exoController);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExoPlayerViewStaticDynamicCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go into it with no separate root. A null
    // parent throws here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which lets bind find them by searching parent.
    inflater.inflate(R.layout.exo_player_view_static_dynamic_card, parent);
    return bind(parent);
  }
}
