/*
 * Holds typed references to the seven views of the fullscreen playback-control layout under a
 * ConstraintLayout root, among them the mute, exit-fullscreen and play/pause buttons, the time bar
 * and the two time texts. Both inflate methods create the layout and pass its root to bind, which
 * can also be called directly on an existing hierarchy. bind checks the ids one after another and
 * throws as soon as one is absent, so a returned binding always has all seven fields set.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.selvavia.core.widget.SdgStyledMuteButton;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewFullscreenBinding implements ViewBinding {
  /**
   * The view given to bind, typed as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoExitFullscreen;

  @NonNull
  public final SdgStyledMuteButton exoMute;

  @NonNull
  public final AppCompatImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull TextView exoDuration,
      @NonNull AppCompatImageButton exoExitFullscreen, @NonNull SdgStyledMuteButton exoMute,
      @NonNull AppCompatImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.exoDuration = exoDuration;
    this.exoExitFullscreen = exoExitFullscreen;
    this.exoMute = exoMute;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below, so that a non-null parent only shapes
    // the layout params unless the caller asks for attachment.
    View root = inflater.inflate(R.layout.exo_playback_control_view_fullscreen, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in a fixed order, and only the first absent view is reported; if both the
    // mute button and the time bar are absent, the message names only the mute button.
    missingId: {
      id = R.id.bottomArea;
      ConstraintLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_exit_fullscreen;
      AppCompatImageButton exoExitFullscreen = rootView.findViewById(id);
      if (exoExitFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      SdgStyledMuteButton exoMute = rootView.findViewById(id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      AppCompatImageButton exoPlayPause = rootView.findViewById(id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException after
      // all lookups have succeeded.
      return new ExoPlaybackControlViewFullscreenBinding((ConstraintLayout) rootView, bottomArea,
          exoDuration, exoExitFullscreen, exoMute, exoPlayPause, exoPosition, exoProgress);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
