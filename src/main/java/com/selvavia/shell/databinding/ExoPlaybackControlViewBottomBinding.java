/*
 * Binds the exo_playback_control_view_bottom layout by inflating it straight into a caller's
 * container. The container itself becomes the binding's root, and only the exo_progress
 * DefaultTimeBar is exposed.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewBottomBinding(@NonNull View rootView,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent: the views go into it, and it is what getRoot later returns.
   */
  @NonNull
  public static ExoPlaybackControlViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well, because the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are added to it and no
    // separate root is kept.
    inflater.inflate(R.layout.exo_playback_control_view_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlaybackControlViewBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // No cast is made: the root stays a plain View, which can be any container.
      return new ExoPlaybackControlViewBottomBinding(rootView, exoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
