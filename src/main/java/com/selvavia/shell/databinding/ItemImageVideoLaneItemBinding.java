/*
 * Holds typed references to the views of the item_image_video_lane_item layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id and stops at the first one that is absent. When all
 * are present, it builds a holder with fixed fields around the root. The holder exposes the bottom
 * area, mute button, name and score texts, icon, player view and rounded thumbnail, and getRoot
 * returns the ConstraintLayout at the top of the tree.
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
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.SdgStyledMuteButton;
import com.selvavia.core.widget.tag.SmallStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemImageVideoLaneItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. The cast in bind means the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomArea;

  @NonNull
  public final SdgStyledMuteButton btnMute;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final SmallStarScoreTextView gameScore;

  @NonNull
  public final GameIconView icon;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field is
   * non-null by the time it exists.
   */
  private ItemImageVideoLaneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomArea, @NonNull SdgStyledMuteButton btnMute, @NonNull TextView gameName,
      @NonNull SmallStarScoreTextView gameScore, @NonNull GameIconView icon,
      @NonNull StyledPlayerView playerView, @NonNull RoundRectImageView videoTumbnail) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnMute = btnMute;
    this.gameName = gameName;
    this.gameScore = gameScore;
    this.icon = icon;
    this.playerView = playerView;
    this.videoTumbnail = videoTumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVideoLaneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so the caller must supply
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageVideoLaneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root's layout attributes be
    // resolved for the parent's type, while the add stays under this method's control.
    View root = inflater.inflate(R.layout.item_image_video_lane_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemImageVideoLaneItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed. For example, if
      // gameName is absent, id holds R.id.gameName when control leaves the block.
      id = R.id.bottomArea;
      View bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnMute;
      SdgStyledMuteButton btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameScore;
      SmallStarScoreTextView gameScore = rootView.findViewById(id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.icon;
      GameIconView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoTumbnail;
      RoundRectImageView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, and it
      // runs only after all seven children were found.
      return new ItemImageVideoLaneItemBinding((ConstraintLayout) rootView, bottomArea, btnMute,
          gameName, gameScore, icon, playerView, videoTumbnail);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
