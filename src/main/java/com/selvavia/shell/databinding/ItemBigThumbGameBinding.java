/*
 * Holds typed references to a card layout: a thumbnail, a blurred image area, a player view with
 * its area, a download progress view, a game icon and name, and a nested title header. Both
 * inflate overloads obtain the root and hand it to bind. bind finds nine child ids in turn and
 * wraps the header view with the title binding's own bind. It then returns one holder, and the
 * first id not found ends the search and is reported in an exception.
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
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemBigThumbGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView blurArea;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final GameIconView ivGameIcon;

  @NonNull
  public final TextView ivGameName;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final RoundRectImageView ivVideoThumb;

  @NonNull
  public final View playerArea;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * This is the binding of the included header, not its raw view; the header's own children are
   * reached through it.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemBigThumbGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView blurArea, @NonNull ProgressView downloadBtn,
      @NonNull GameIconView ivGameIcon, @NonNull TextView ivGameName,
      @NonNull ShapeableImageView ivThumb, @NonNull RoundRectImageView ivVideoThumb,
      @NonNull View playerArea, @NonNull StyledPlayerView playerView,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.blurArea = blurArea;
    this.downloadBtn = downloadBtn;
    this.ivGameIcon = ivGameIcon;
    this.ivGameName = ivGameName;
    this.ivThumb = ivThumb;
    this.ivVideoThumb = ivVideoThumb;
    this.playerArea = playerArea;
    this.playerView = playerView;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigThumbGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigThumbGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately so the
    // returned view is the item root. attachToParent set to true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_big_thumb_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigThumbGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup searches the root and its descendants, so an id used twice in the tree resolves
    // to the first match the search meets.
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
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.topArea;
      // Only the header's presence is checked here; whatever the title binding needs inside it is
      // enforced by that binding's bind.
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      // The cast needs a ConstraintLayout root; a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemBigThumbGameBinding((ConstraintLayout) rootView, blurArea, downloadBtn,
          ivGameIcon, ivGameName, ivThumb, ivVideoThumb, playerArea, playerView, binding_topArea);
    }
    // id is whatever was tried last. If every view but playerView exists, the message carries
    // playerView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
