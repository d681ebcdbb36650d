/*
 * Binds the exo_playback_control_view_custom layout, rooted in a RelativeLayout. Its six views are
 * a mute switch and its frame, a play button, a DefaultTimeBar, a LottieAnimationView and a
 * ShapeableImageView named videoTumbnail. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind resolves the ids one by one and either returns a fully filled
 * instance or throws, naming the first missing id. The fields are final references into the view
 * tree, and the class keeps no other state.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat btnMute;

  @NonNull
  public final FrameLayout btnMuteArea;

  @NonNull
  public final AppCompatImageButton btnPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LottieAnimationView ivVideoLoading;

  /**
   * The spelling videoTumbnail matches R.id.videoTumbnail; renaming one without the other breaks
   * the lookup.
   */
  @NonNull
  public final ShapeableImageView videoTumbnail;

  /**
   * Called only after all six lookups succeed.
   */
  private ExoPlaybackControlViewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat btnMute, @NonNull FrameLayout btnMuteArea,
      @NonNull AppCompatImageButton btnPlay, @NonNull DefaultTimeBar exoProgress,
      @NonNull LottieAnimationView ivVideoLoading, @NonNull ShapeableImageView videoTumbnail) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnMuteArea = btnMuteArea;
    this.btnPlay = btnPlay;
    this.exoProgress = exoProgress;
    this.ivVideoLoading = ivVideoLoading;
    this.videoTumbnail = videoTumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.exo_playback_control_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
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

      id = R.id.btnPlay;
      AppCompatImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      // Typed here as DefaultTimeBar, while the article layouts type exo_progress as
      // ExoPlayerTimeBar. Each binding's field type must match the view its own layout declares,
      // or the assignment throws ClassCastException.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ivVideoLoading;
      LottieAnimationView ivVideoLoading = rootView.findViewById(id);
      if (ivVideoLoading == null) {
        break missingId;
      }

      id = R.id.videoTumbnail;
      ShapeableImageView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ExoPlaybackControlViewCustomBinding((RelativeLayout) rootView, btnMute,
          btnMuteArea, btnPlay, exoProgress, ivVideoLoading, videoTumbnail);
    }
    // For example, with ivVideoLoading missing, four lookups pass and the message names
    // ivVideoLoading; videoTumbnail is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
