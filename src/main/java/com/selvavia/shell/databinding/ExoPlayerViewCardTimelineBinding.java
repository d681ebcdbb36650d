/*
 * Binds the content frame and the control view of the card timeline player layout. inflate adds
 * the layout's views directly to the supplied parent and then binds that parent, so getRoot
 * returns the caller's own view. bind requires both ids to resolve, checking the content frame
 * first, and otherwise throws with the name of the missing one.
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

public final class ExoPlayerViewCardTimelineBinding implements ViewBinding {
  /**
   * The parent supplied to inflate or the view supplied to bind, kept as a plain View with no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final StyledPlayerControlView exoController;

  private ExoPlayerViewCardTimelineBinding(@NonNull View rootView,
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

  @NonNull
  public static ExoPlayerViewCardTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // Because a root is given, the inflated views are attached to the parent right away, and
    // calling this twice on one parent would add them twice.
    inflater.inflate(R.layout.exo_player_view_card_timeline, parent);
    // Binding the parent works because both ids are searched across its whole subtree.
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewCardTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new ExoPlayerViewCardTimelineBinding(rootView, exoContentFrame, exoController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
