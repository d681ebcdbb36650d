/*
 * Holds typed references to a stacked game card: a poster image, a bottom view, a game icon, a
 * name in its container, a popup text, a sub-description container, a tag container and a score
 * text. The root ConstraintLayout is also exposed as a field. Both inflate overloads pass the root
 * to bind, which checks ten ids in order and aliases the root without a lookup. bind returns the
 * holder, or throws naming the first id not found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.tag.LargeStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemCardStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomArea;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final TextView popup;

  @NonNull
  public final ShapeableImageView poster;

  /**
   * This is the same object as rootView, reachable as a public field under this name.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final RelativeLayout subDescContainer;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  @NonNull
  public final LargeStarScoreTextView tvScoreTag;

  private ItemCardStackBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomArea,
      @NonNull ConstraintLayout gameContainer, @NonNull GameIconView gameIconIv,
      @NonNull LinearLayout nameContainer, @NonNull AppCompatTextView nameTv,
      @NonNull TextView popup, @NonNull ShapeableImageView poster,
      @NonNull ConstraintLayout rootCL, @NonNull RelativeLayout subDescContainer,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull LargeStarScoreTextView tvScoreTag) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.gameContainer = gameContainer;
    this.gameIconIv = gameIconIv;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.popup = popup;
    this.poster = poster;
    this.rootCL = rootCL;
    this.subDescContainer = subDescContainer;
    this.tagContainer = tagContainer;
    this.tvScoreTag = tvScoreTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardStackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied; the caller must add the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The item is added afterwards when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardStackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks follow field order from bottomArea to tvScoreTag, so the first missing one in
    // that order is the one reported.
    missingId: {
      id = R.id.bottomArea;
      View bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      ConstraintLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.popup;
      TextView popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.poster;
      ShapeableImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      // The root is taken directly, not looked up, so it never triggers the missing-view error; a
      // non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.subDescContainer;
      RelativeLayout subDescContainer = rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // The layout id is tv_score_tag while the field is tvScoreTag, so errors and lookups use the
      // underscored id.
      id = R.id.tv_score_tag;
      LargeStarScoreTextView tvScoreTag = rootView.findViewById(id);
      if (tvScoreTag == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so each public field is non-null for the
      // life of the holder.
      return new ItemCardStackBinding((ConstraintLayout) rootView, bottomArea, gameContainer,
          gameIconIv, nameContainer, nameTv, popup, poster, rootCL, subDescContainer, tagContainer,
          tvScoreTag);
    }
    // When only tv_score_tag is absent, id holds R.id.tv_score_tag as the block exits and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
