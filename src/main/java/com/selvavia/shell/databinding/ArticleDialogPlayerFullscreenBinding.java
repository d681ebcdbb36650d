/*
 * Wraps the article_dialog_player_fullscreen layout, a ConstraintLayout holding an ExoPlayer
 * StyledPlayerView, a Lottie loading animation, an error area with icon, message and retry button,
 * a back container with arrow, and a status bar view. Callers get a binding from either inflate
 * overload or by handing an already inflated view to bind; every path ends in bind, which resolves
 * the nine ids one at a time. Fields are final and set once in the private constructor, so the
 * object keeps the same view references for as long as it lives.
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
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class ArticleDialogPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryVideo;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVideoErrorIcon;

  @NonNull
  public final LottieAnimationView ivVideoLoading;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvVideoErrorMessage;

  @NonNull
  public final ConstraintLayout videoErrorArea;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private ArticleDialogPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetryVideo,
      @NonNull RelativeLayout defaultToolbarBackContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivVideoErrorIcon, @NonNull LottieAnimationView ivVideoLoading,
      @NonNull StyledPlayerView playerView, @NonNull StatusBarView statusBar,
      @NonNull TextView tvVideoErrorMessage, @NonNull ConstraintLayout videoErrorArea) {
    this.rootView = rootView;
    this.btnRetryVideo = btnRetryVideo;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.ivArrow = ivArrow;
    this.ivVideoErrorIcon = ivVideoErrorIcon;
    this.ivVideoLoading = ivVideoLoading;
    this.playerView = playerView;
    this.statusBar = statusBar;
    this.tvVideoErrorMessage = tvVideoErrorMessage;
    this.videoErrorArea = videoErrorArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without adding the
    // view; the separate addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.article_dialog_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogPlayerFullscreenBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below, skipping
    // the remaining lookups and the return.
    missingId: {
      id = R.id.btnRetryVideo;
      AppCompatButton btnRetryVideo = rootView.findViewById(R.id.btnRetryVideo);
      if (btnRetryVideo == null) {
        break missingId;
      }

      id = R.id.defaultToolbarBackContainer;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(R.id.defaultToolbarBackContainer);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoErrorIcon;
      ImageView ivVideoErrorIcon = rootView.findViewById(R.id.ivVideoErrorIcon);
      if (ivVideoErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoLoading;
      LottieAnimationView ivVideoLoading = rootView.findViewById(R.id.ivVideoLoading);
      if (ivVideoLoading == null) {
        break missingId;
      }

      // The view type comes from the declared variable type, so a view with this id but of another
      // class would fail with ClassCastException rather than take the missing-id path.
      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = rootView.findViewById(R.id.statusBar);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvVideoErrorMessage;
      TextView tvVideoErrorMessage = rootView.findViewById(R.id.tvVideoErrorMessage);
      if (tvVideoErrorMessage == null) {
        break missingId;
      }

      id = R.id.videoErrorArea;
      ConstraintLayout videoErrorArea = rootView.findViewById(R.id.videoErrorArea);
      if (videoErrorArea == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the root is cast to ConstraintLayout,
      // matching the getRoot return type.
      return new ArticleDialogPlayerFullscreenBinding((ConstraintLayout) rootView, btnRetryVideo,
          defaultToolbarBackContainer, ivArrow, ivVideoErrorIcon, ivVideoLoading, playerView,
          statusBar, tvVideoErrorMessage, videoErrorArea);
    }
    // For example, if only statusBar is absent, id still holds R.id.statusBar and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
