/*
 * Gives typed access to the views of one timeline card in item_card_timeline_item: date and time
 * labels, game name, description, score, tag row and icon, a video container with player and
 * thumbnail, three timeline marker views and an included title area. The inflate overloads end in
 * bind, which resolves all fourteen child views by id in a fixed order. It returns a binding only
 * when every view is found, so every public field is non-null once construction succeeds.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.tag.LargeStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemCardTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LargeStarScoreTextView gameScore;

  @NonNull
  public final LinearLayoutCompat gameTag;

  @NonNull
  public final GameIconView icon;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView time;

  /**
   * The three timeline marker fields are typed only as View, so only base View methods can be used
   * on them without a cast.
   */
  @NonNull
  public final View timelineBottom;

  @NonNull
  public final View timelinePoint;

  @NonNull
  public final View timelineTop;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  private ItemCardTimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView gameDesc, @NonNull TextView gameName,
      @NonNull LargeStarScoreTextView gameScore, @NonNull LinearLayoutCompat gameTag,
      @NonNull GameIconView icon, @NonNull StyledPlayerView playerView, @NonNull TextView time,
      @NonNull View timelineBottom, @NonNull View timelinePoint, @NonNull View timelineTop,
      @NonNull ItemHomePageTitleBinding topArea, @NonNull FrameLayout videoContainer,
      @NonNull RoundRectImageView videoTumbnail) {
    this.rootView = rootView;
    this.date = date;
    this.gameDesc = gameDesc;
    this.gameName = gameName;
    this.gameScore = gameScore;
    this.gameTag = gameTag;
    this.icon = icon;
    this.playerView = playerView;
    this.time = time;
    this.timelineBottom = timelineBottom;
    this.timelinePoint = timelinePoint;
    this.timelineTop = timelineTop;
    this.topArea = topArea;
    this.videoContainer = videoContainer;
    this.videoTumbnail = videoTumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false so bind receives
    // this layout's root; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_card_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTimelineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id ends the block; for example, if both
    // gameTag and videoContainer are absent, the error names gameTag only.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gameDesc;
      TextView gameDesc = rootView.findViewById(id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameScore;
      LargeStarScoreTextView gameScore = rootView.findViewById(id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.gameTag;
      LinearLayoutCompat gameTag = rootView.findViewById(id);
      if (gameTag == null) {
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

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeline_bottom;
      View timelineBottom = rootView.findViewById(id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.id.timeline_point;
      View timelinePoint = rootView.findViewById(id);
      if (timelinePoint == null) {
        break missingId;
      }

      id = R.id.timeline_top;
      View timelineTop = rootView.findViewById(id);
      if (timelineTop == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The nested title binding is built as soon as topArea is found, before the videoContainer
      // and videoTumbnail lookups run.
      ItemHomePageTitleBinding bindingTopArea = ItemHomePageTitleBinding.bind(topArea);

      id = R.id.videoContainer;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoTumbnail;
      RoundRectImageView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCardTimelineItemBinding((ConstraintLayout) rootView, date, gameDesc, gameName,
          gameScore, gameTag, icon, playerView, time, timelineBottom, timelinePoint, timelineTop,
          bindingTopArea, videoContainer, videoTumbnail);
    }
    // getResourceName turns the failing numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
