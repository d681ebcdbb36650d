/*
 * Binds seven player views of the fullscreen layout: artwork, buffering animation, content frame,
 * control view, cover image, shutter and subtitles. inflate requires a parent, adds the layout's
 * views straight into it, and binds that parent, so the binding's root is the caller's own view.
 * bind can also be used alone on any view whose subtree holds all seven ids. It checks them in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

import java.util.Objects;

public final class ExoPlayerViewFullscreenBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind; stored without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final LottieAnimationView exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final StyledPlayerControlView exoController;

  @NonNull
  public final ShapeableImageView exoCover;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ExoPlayerViewFullscreenBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull LottieAnimationView exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull StyledPlayerControlView exoController, @NonNull ShapeableImageView exoCover,
      @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
    this.exoCover = exoCover;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" when no parent is given, before
    // inflating anything.
    Objects.requireNonNull(parent, "parent");
    // Supplying a root makes this overload attach the new views to the parent immediately.
    inflater.inflate(R.layout.exo_player_view_fullscreen, parent);
    // All lookups run over the parent's subtree, which may also contain views that were added
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A found view only lets the search continue; the first null jumps out with id still naming
    // that view.
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      LottieAnimationView exoBuffering = rootView.findViewById(id);
      if (exoBuffering == null) {
        break missingId;
      }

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

      id = R.id.exo_cover;
      ShapeableImageView exoCover = rootView.findViewById(id);
      if (exoCover == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      // The shutter is looked up as a plain View, so its actual class is not checked.
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every field of the new binding is non-null.
      return new ExoPlayerViewFullscreenBinding(rootView, exoArtwork, exoBuffering, exoContentFrame,
          exoController, exoCover, exoShutter, exoSubtitles);
    }
    // For example, if the artwork and buffering views exist but the content frame does not, id
    // holds the content-frame id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
