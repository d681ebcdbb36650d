/*
 * Wraps one inflated card layout so callers reach each child through a typed field instead of
 * repeated lookups. The card holds a background image, a filled bottom image, a gradient view, a
 * progress-view button, a name label, a player view and a thumbnail. The static inflate methods
 * build the view tree and then call bind. bind finds every child by id and constructs the holder
 * only when all of them are present; otherwise it throws. getRoot hands back the top
 * ConstraintLayout so the holder's view can be placed in a parent or a list.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemHorizontalCardVideoGameNoDataBindBinding implements ViewBinding {
  /**
   * Root exactly as passed to bind. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundIv;

  @NonNull
  public final ShapeableImageView bottomFilledView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RoundRectImageView videoThumbnail;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * for null. Each public field is therefore non-null for as long as the holder lives.
   */
  private ItemHorizontalCardVideoGameNoDataBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backgroundIv, @NonNull ShapeableImageView bottomFilledView,
      @NonNull View bottomGradientView, @NonNull ProgressView downloadBtn,
      @NonNull TextView nameTv, @NonNull StyledPlayerView playerView,
      @NonNull RoundRectImageView videoThumbnail) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.bottomFilledView = bottomFilledView;
    this.bottomGradientView = bottomGradientView;
    this.downloadBtn = downloadBtn;
    this.nameTv = nameTv;
    this.playerView = playerView;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCardVideoGameNoDataBindBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCardVideoGameNoDataBindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching is done
    // by addView below when asked. A true attachToParent needs a non-null parent, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.item_horizontal_card_video_game_no_data_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCardVideoGameNoDataBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Children are looked up in a fixed order and the first absent one ends the search. If both
    // nameTv and playerView are absent, the exception names nameTv.
    missingId: {
      id = R.id.backgroundIv;
      ShapeableImageView backgroundIv = rootView.findViewById(id);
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

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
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

      id = R.id.videoThumbnail;
      RoundRectImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ItemHorizontalCardVideoGameNoDataBindBinding((ConstraintLayout) rootView,
          backgroundIv, bottomFilledView, bottomGradientView, downloadBtn, nameTv, playerView,
          videoThumbnail);
    }
    // getResourceName gives the absent id's full package:type/entry name for the message, so bind
    // never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
