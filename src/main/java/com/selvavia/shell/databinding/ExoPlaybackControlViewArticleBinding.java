/*
 * Holds the four views of the exo_playback_control_view_article layout: a bottom area, a mute
 * switch with its surrounding frame, and an ExoPlayerTimeBar. inflate creates the tree and defers
 * to bind. bind resolves each id in turn and either builds an instance or throws, naming the first
 * id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.ExoPlayerTimeBar;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final SwitchCompat btnMute;

  @NonNull
  public final FrameLayout btnMuteArea;

  @NonNull
  public final ExoPlayerTimeBar exoProgress;

  /**
   * Reached only from bind, so every field refers to a view that was actually found.
   */
  private ExoPlaybackControlViewArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull SwitchCompat btnMute,
      @NonNull FrameLayout btnMuteArea, @NonNull ExoPlayerTimeBar exoProgress) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnMute = btnMute;
    this.btnMuteArea = btnMuteArea;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only yields layout params here; attaching happens separately, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.exo_playback_control_view_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewArticleBinding bind(@NonNull View rootView) {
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

      id = R.id.btnMuteArea;
      FrameLayout btnMuteArea = rootView.findViewById(id);
      if (btnMuteArea == null) {
        break missingId;
      }

      // This id is exo_progress in snake case, unlike the camelCase ids above; renaming it in the
      // layout breaks this lookup.
      id = R.id.exo_progress;
      ExoPlayerTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be of that type.
      return new ExoPlaybackControlViewArticleBinding((ConstraintLayout) rootView, bottomArea,
          btnMute, btnMuteArea, exoProgress);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
