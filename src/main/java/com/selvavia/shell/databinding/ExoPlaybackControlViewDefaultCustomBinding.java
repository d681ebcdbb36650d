/*
 * Holds typed references to the five views of the default custom playback-control layout, all
 * found under one RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view they already hold. bind looks up
 * each view by id in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find, so a constructed binding never holds a null view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewDefaultCustomBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ConstraintLayout progressBarArea;

  private ExoPlaybackControlViewDefaultCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull AppCompatImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ConstraintLayout progressBarArea) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.progressBarArea = progressBarArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewDefaultCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewDefaultCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit the parent, while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.exo_playback_control_view_default_custom, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewDefaultCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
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

      id = R.id.progressBarArea;
      ConstraintLayout progressBarArea = rootView.findViewById(id);
      if (progressBarArea == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a RelativeLayout, even when
      // all five children were found.
      return new ExoPlaybackControlViewDefaultCustomBinding((RelativeLayout) rootView, exoDuration,
          exoPlayPause, exoPosition, exoProgress, progressBarArea);
    }
    // id still holds the last id tried; for example, if only the duration view was found, it holds
    // the play/pause id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
