/*
 * Holds a typed reference to the single content frame of a video lane player layout. inflate adds
 * the layout's views into the caller's parent and then calls bind on that parent. bind returns the
 * holder or throws, naming the missing id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.selvavia.shell.R;

import java.util.Objects;

public final class ExoPlayerViewVideoLaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  private ExoPlayerViewVideoLaneBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only one lookup, so a failure always reports exo_content_frame. findViewById also
   * checks rootView itself, so a root that carries that id is accepted.
   */
  @NonNull
  public static ExoPlayerViewVideoLaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      return new ExoPlayerViewVideoLaneBinding(rootView, exoContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExoPlayerViewVideoLaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must not be null: the layout is added directly into it, and the parent then
    // serves as the root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.exo_player_view_video_lane, parent);
    return bind(parent);
  }
}
