/*
 * Gathers fourteen views of the default custom player layout: the content frame, shutter, artwork
 * and cover images, subtitles, a buffering animation, two separate control views, an error area
 * with its icon, text and retry button, and the fullscreen and mute buttons. inflate places the
 * layout's views directly into a caller-given parent and binds that parent, so the binding's root
 * is the caller's view rather than a newly inflated one. bind resolves every id in a fixed order
 * and returns only when all fourteen are found; otherwise it throws a NullPointerException whose
 * message names the first absent id. No field of a returned binding is null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.core.widget.SdgStyledMuteButton;
import com.selvavia.shell.R;

import java.util.Objects;

public final class ExoPlayerViewDefaultCustomBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind; it is not cast, so any View type is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final ImageView exoArtwork;

  /**
   * A second control view, distinct from exoController; each is found under its own id and the two
   * must both be present.
   */
  @NonNull
  public final StyledPlayerControlView exoBottomController;

  @NonNull
  public final LottieAnimationView exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final StyledPlayerControlView exoController;

  @NonNull
  public final ShapeableImageView exoCover;

  @NonNull
  public final TextView exoError;

  @NonNull
  public final ConstraintLayout exoErrorArea;

  @NonNull
  public final ImageView exoErrorIcon;

  @NonNull
  public final AppCompatButton exoErrorRetry;

  @NonNull
  public final AppCompatImageButton exoFullscreen;

  @NonNull
  public final SdgStyledMuteButton exoMute;

  /**
   * Typed as a plain View, so any view type carrying the shutter id satisfies the lookup.
   */
  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ExoPlayerViewDefaultCustomBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull ImageView exoArtwork,
      @NonNull StyledPlayerControlView exoBottomController,
      @NonNull LottieAnimationView exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull StyledPlayerControlView exoController, @NonNull ShapeableImageView exoCover,
      @NonNull TextView exoError, @NonNull ConstraintLayout exoErrorArea,
      @NonNull ImageView exoErrorIcon, @NonNull AppCompatButton exoErrorRetry,
      @NonNull AppCompatImageButton exoFullscreen, @NonNull SdgStyledMuteButton exoMute,
      @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.exoArtwork = exoArtwork;
    this.exoBottomController = exoBottomController;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
    this.exoCover = exoCover;
    this.exoError = exoError;
    this.exoErrorArea = exoErrorArea;
    this.exoErrorIcon = exoErrorIcon;
    this.exoErrorRetry = exoErrorRetry;
    this.exoFullscreen = exoFullscreen;
    this.exoMute = exoMute;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerViewDefaultCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Passing a root to this overload attaches the inflated views to it at once.
    inflater.inflate(R.layout.exo_player_view_default_custom, parent);
    // bind searches the parent's whole subtree, so views already inside the parent that share an
    // id may be matched first.
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewDefaultCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error only: fourteen checks run top to bottom, and the first null
    // stops the block, so a later absent view is not reported in the same exception.
    missingId: {
      id = R.id.bottomArea;
      ConstraintLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      // The bottom controller is checked before the main controller, so if both are absent the
      // message names the bottom one.
      id = R.id.exo_bottom_controller;
      StyledPlayerControlView exoBottomController = rootView.findViewById(id);
      if (exoBottomController == null) {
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

      id = R.id.exo_error;
      TextView exoError = rootView.findViewById(id);
      if (exoError == null) {
        break missingId;
      }

      id = R.id.exo_error_area;
      ConstraintLayout exoErrorArea = rootView.findViewById(id);
      if (exoErrorArea == null) {
        break missingId;
      }

      id = R.id.exo_error_icon;
      ImageView exoErrorIcon = rootView.findViewById(id);
      if (exoErrorIcon == null) {
        break missingId;
      }

      id = R.id.exo_error_retry;
      AppCompatButton exoErrorRetry = rootView.findViewById(id);
      if (exoErrorRetry == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      AppCompatImageButton exoFullscreen = rootView.findViewById(id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      SdgStyledMuteButton exoMute = rootView.findViewById(id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      // findViewById returns the first match in the subtree, and since the type here is View, any
      // view with this id passes.
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root is stored as
      // given.
      return new ExoPlayerViewDefaultCustomBinding(rootView, bottomArea, exoArtwork,
          exoBottomController, exoBuffering, exoContentFrame, exoController, exoCover, exoError,
          exoErrorArea, exoErrorIcon, exoErrorRetry, exoFullscreen, exoMute, exoShutter,
          exoSubtitles);
    }
    // For example, if every view up to the error text was found but the error area was not, id
    // holds the error-area id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
