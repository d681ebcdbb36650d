/*
 * Gives typed access to the views of the dialog_player_fullscreen layout. These are an ExoPlayer
 * StyledPlayerView, a Lottie loading animation, a thumbnail image, an error area with message,
 * icon and retry button, a status bar view and a back container. inflate builds the tree and calls
 * bind. bind looks up all ten views by id in order, passes them to the private constructor, and
 * throws naming the first view it could not find. The root is a ConstraintLayout, and every field
 * is final and non-null once bind returns.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class DialogPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView exoError;

  @NonNull
  public final ConstraintLayout exoErrorArea;

  @NonNull
  public final ImageView exoErrorIcon;

  @NonNull
  public final AppCompatButton exoErrorRetry;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LottieAnimationView ivVideoLoading;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ShapeableImageView videoTumbnail;

  /**
   * Only bind calls this, after every one of the ten lookups succeeded.
   */
  private DialogPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer, @NonNull TextView exoError,
      @NonNull ConstraintLayout exoErrorArea, @NonNull ImageView exoErrorIcon,
      @NonNull AppCompatButton exoErrorRetry, @NonNull ImageView ivArrow,
      @NonNull LottieAnimationView ivVideoLoading, @NonNull StyledPlayerView playerView,
      @NonNull StatusBarView statusBar, @NonNull ShapeableImageView videoTumbnail) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.exoError = exoError;
    this.exoErrorArea = exoErrorArea;
    this.exoErrorIcon = exoErrorIcon;
    this.exoErrorRetry = exoErrorRetry;
    this.ivArrow = ivArrow;
    this.ivVideoLoading = ivVideoLoading;
    this.playerView = playerView;
    this.statusBar = statusBar;
    this.videoTumbnail = videoTumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView is done separately, so the root passed to bind
    // is the layout's ConstraintLayout, not parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerFullscreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.defaultToolbarBackContainer;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(id);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      // From here to exo_error_retry the ids use underscores and map to camel-case fields. Each
      // lookup must match the id in the layout exactly, not the field name.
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

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoLoading;
      LottieAnimationView ivVideoLoading = rootView.findViewById(id);
      if (ivVideoLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Assigning to StyledPlayerView casts the result, so a view with id playerView of an
      // unrelated class throws ClassCastException rather than reporting a missing view.
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.videoTumbnail;
      ShapeableImageView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      // The root itself has to be a ConstraintLayout; a root of another type fails this cast once
      // all ten lookups pass.
      return new DialogPlayerFullscreenBinding((ConstraintLayout) rootView, defaultToolbarBackContainer, exoError, exoErrorArea, exoErrorIcon, exoErrorRetry, ivArrow, ivVideoLoading, playerView, statusBar, videoTumbnail);
    }
    // Only a break reaches this line, so id names the first lookup that failed. If exo_error_area
    // and statusBar are both missing, the message names exo_error_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
