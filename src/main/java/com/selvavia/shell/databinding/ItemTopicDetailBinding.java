/*
 * Wraps the item_topic_detail layout, a ConstraintLayout whose eight named descendants become
 * public final fields. These include image views, a ProgressView, a GameIconView, a plain View for
 * playerArea and an ExoPlayer PlayerView. inflate builds the tree and delegates to bind, which
 * finds each id under the root in a fixed order and throws a NullPointerException naming the first
 * absent id. No nested bindings are created, so every field is a direct view reference, and the
 * object keeps no other state.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView blurArea;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final GameIconView ivGameIcon;

  /**
   * Holds a TextView even though its name starts with iv, so code using it sets text, not an
   * image.
   */
  @NonNull
  public final TextView ivGameName;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final RoundRectImageView ivVideoThumb;

  /**
   * Typed as plain View, so callers get only View methods from this field unless they cast it.
   */
  @NonNull
  public final View playerArea;

  @NonNull
  public final PlayerView playerView;

  /**
   * Private; instances come only from bind, after every view has been checked for null.
   */
  private ItemTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView blurArea, @NonNull ProgressView downloadBtn,
      @NonNull GameIconView ivGameIcon, @NonNull TextView ivGameName,
      @NonNull ShapeableImageView ivThumb, @NonNull RoundRectImageView ivVideoThumb,
      @NonNull View playerArea, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.blurArea = blurArea;
    this.downloadBtn = downloadBtn;
    this.ivGameIcon = ivGameIcon;
    this.ivGameName = ivGameName;
    this.ivThumb = ivThumb;
    this.ivVideoThumb = ivVideoThumb;
    this.playerArea = playerArea;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own ConstraintLayout for bind, while
    // the parent still supplies layout params; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run from blurArea to playerView, so with several views missing the earliest in this
    // order is reported; for example, downloadBtn is reported before ivThumb.
    missingId: {
      id = R.id.blurArea;
      ShapeableImageView blurArea = rootView.findViewById(id);
      if (blurArea == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      GameIconView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameName;
      TextView ivGameName = rootView.findViewById(id);
      if (ivGameName == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      RoundRectImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.playerArea;
      View playerArea = rootView.findViewById(id);
      if (playerArea == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemTopicDetailBinding((ConstraintLayout) rootView, blurArea, downloadBtn,
          ivGameIcon, ivGameName, ivThumb, ivVideoThumb, playerArea, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
