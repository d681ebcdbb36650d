/*
 * Holds direct references to the twelve views of the item_horizontal_card_game_no_data_bind layout
 * under a ConstraintLayout root, among them image, gradient, text, download progress, icon and
 * video player views. Nothing in this class writes content into those views; callers fill them
 * through the public fields after inflate or bind. Both inflate overloads end in bind, which
 * resolves every view before the constructor runs, so a binding object exists only when all twelve
 * were found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemHorizontalCardGameNoDataBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView backgroundIv;

  @NonNull
  public final ShapeableImageView bottomFilledView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final TextView descTv;

  /**
   * The download control is typed as ProgressView, so the view under this id must be that class or
   * the assignment at lookup throws ClassCastException.
   */
  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * This class attaches no player to the StyledPlayerView; giving it a player is left to the
   * caller.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tagNameTv;

  /**
   * findViewById searches the whole tree below rootView, so views nested inside inner containers
   * such as this one are still found directly from the root.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView topIconIv;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  private ItemHorizontalCardGameNoDataBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView backgroundIv, @NonNull ShapeableImageView bottomFilledView,
      @NonNull View bottomGradientView, @NonNull TextView descTv,
      @NonNull ProgressView downloadBtn, @NonNull GameIconView iconIv, @NonNull TextView nameTv,
      @NonNull StyledPlayerView playerView, @NonNull TextView tagNameTv,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView topIconIv,
      @NonNull RoundRectImageView videoTumbnail) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.bottomFilledView = bottomFilledView;
    this.bottomGradientView = bottomGradientView;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.playerView = playerView;
    this.tagNameTv = tagNameTv;
    this.topContainer = topContainer;
    this.topIconIv = topIconIv;
    this.videoTumbnail = videoTumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCardGameNoDataBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCardGameNoDataBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only lends layout params; attaching
    // happens in the next step and fails there if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_card_game_no_data_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCardGameNoDataBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if descTv is absent, the
    // break leaves id at R.id.descTv and the nine later views are never looked up.
    missingId: {
      id = R.id.backgroundIv;
      RoundRectImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.bottomFilledView;
      ShapeableImageView bottomFilledView = rootView.findViewById(id);
      if (bottomFilledView == null) {
        break missingId;
      }

      id = R.id.bottomGradientView;
      View bottomGradientView = rootView.findViewById(id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      GameIconView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tagNameTv;
      TextView tagNameTv = rootView.findViewById(id);
      if (tagNameTv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topIconIv;
      ImageView topIconIv = rootView.findViewById(id);
      if (topIconIv == null) {
        break missingId;
      }

      id = R.id.videoTumbnail;
      RoundRectImageView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root class throws
      // ClassCastException even when every child was found.
      return new ItemHorizontalCardGameNoDataBindBinding((ConstraintLayout) rootView,
          backgroundIv, bottomFilledView, bottomGradientView, descTv, downloadBtn, iconIv, nameTv,
          playerView, tagNameTv, topContainer, topIconIv, videoTumbnail);
    }
    // The saved id is turned into its qualified resource name, so the exception message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
