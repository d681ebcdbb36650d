/*
 * Binds the fullscreen variant of the article playback controls. Besides the bottom area, the mute
 * switch and the ExoPlayerTimeBar, it exposes a btnSmall button, separate play and pause buttons,
 * and position and duration texts. inflate builds the tree from
 * exo_playback_control_view_article_fullscreen and passes its root to bind. bind looks up eight
 * ids in a fixed order and stops at the first one not found, throwing with that id's resource
 * name; otherwise it returns an instance whose fields are all non-null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.ExoPlayerTimeBar;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewArticleFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final SwitchCompat btnMute;

  @NonNull
  public final AppCompatImageButton btnSmall;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ExoPlayerTimeBar exoProgress;

  /**
   * Bound from my_exo_pause and my_exo_play, which are ids distinct from exo_pause and exo_play.
   */
  @NonNull
  public final AppCompatImageButton myExoPause;

  @NonNull
  public final AppCompatImageButton myExoPlay;

  /**
   * Private, so a half-filled binding cannot be built; bind supplies all eight views.
   */
  private ExoPlaybackControlViewArticleFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull SwitchCompat btnMute,
      @NonNull AppCompatImageButton btnSmall, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull ExoPlayerTimeBar exoProgress,
      @NonNull AppCompatImageButton myExoPause, @NonNull AppCompatImageButton myExoPlay) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnMute = btnMute;
    this.btnSmall = btnSmall;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.myExoPause = myExoPause;
    this.myExoPlay = myExoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewArticleFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewArticleFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater still uses it for the root's layout params, even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.exo_playback_control_view_article_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewArticleFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      id = R.id.bottomArea;
      ConstraintLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnMute;
      SwitchCompat btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnSmall;
      AppCompatImageButton btnSmall = rootView.findViewById(id);
      if (btnSmall == null) {
        break missingId;
      }

      // The exo_duration, exo_position and exo_progress ids are in snake case, unlike btnMute or
      // btnSmall; each must match the layout exactly.
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      ExoPlayerTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.my_exo_pause;
      AppCompatImageButton myExoPause = rootView.findViewById(id);
      if (myExoPause == null) {
        break missingId;
      }

      id = R.id.my_exo_play;
      AppCompatImageButton myExoPlay = rootView.findViewById(id);
      if (myExoPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ExoPlaybackControlViewArticleFullscreenBinding((ConstraintLayout) rootView,
          bottomArea, btnMute, btnSmall, exoDuration, exoPosition, exoProgress, myExoPause,
          myExoPlay);
    }
    // For example, if exo_position is absent, the four earlier lookups pass and id stays at
    // exo_position, so its name appears in the message; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
