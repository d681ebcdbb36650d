/*
 * Wraps the item_static_dynamic_card layout, whose root is a LinearLayout, in an object that
 * exposes fifteen of its descendants as final fields. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required id under the root in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that carries that id's resource name.
 * Two entries, layoutGameStatusTag and topArea, are wrapped by passing the found view to their own
 * classes' bind methods, so their fields reach into those layouts. The object keeps no other
 * state.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.tag.BusinessTagTextView;
import com.selvavia.core.widget.tag.CustomTagTextView;
import com.selvavia.core.widget.tag.LargeStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemStaticDynamicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flDescContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GameIconView ivIcon;

  /**
   * Holds a nested binding built from the view with id layout_game_status_tag, not that view
   * itself, so its children are reached through this object's fields.
   */
  @NonNull
  public final LayoutGameStatusTagBinding layoutGameStatusTag;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final Space space;

  /**
   * Holds a nested binding built from the view with id topArea; the view is found first and then
   * passed to ItemHomePageTitleBinding.bind.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  @NonNull
  public final BusinessTagTextView tvBusinessTag;

  @NonNull
  public final CustomTagTextView tvCustomTag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LargeStarScoreTextView tvScoreTag;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor only stores them.
   */
  private ItemStaticDynamicCardBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cardView, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout flDescContainer, @NonNull ImageView ivCover,
      @NonNull GameIconView ivIcon, @NonNull LayoutGameStatusTagBinding layoutGameStatusTag,
      @NonNull StyledPlayerView playerView, @NonNull Space space,
      @NonNull ItemHomePageTitleBinding topArea, @NonNull BusinessTagTextView tvBusinessTag,
      @NonNull CustomTagTextView tvCustomTag, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull LargeStarScoreTextView tvScoreTag) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.flDescContainer = flDescContainer;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.layoutGameStatusTag = layoutGameStatusTag;
    this.playerView = playerView;
    this.space = space;
    this.topArea = topArea;
    this.tvBusinessTag = tvBusinessTag;
    this.tvCustomTag = tvCustomTag;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvScoreTag = tvScoreTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticDynamicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticDynamicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs for its cast, while the parent can still supply layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_static_dynamic_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticDynamicCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this order, so with several views missing the first in sequence is reported;
    // for example, if both card_view and tv_Name are absent, id still holds card_view at the
    // break.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_view;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_desc_container;
      FrameLayout flDescContainer = rootView.findViewById(id);
      if (flDescContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_status_tag;
      View layoutGameStatusTag = rootView.findViewById(id);
      if (layoutGameStatusTag == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never built from a null view.
      LayoutGameStatusTagBinding binding_layoutGameStatusTag = LayoutGameStatusTagBinding.bind(layoutGameStatusTag);

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      id = R.id.tv_business_tag;
      BusinessTagTextView tvBusinessTag = rootView.findViewById(id);
      if (tvBusinessTag == null) {
        break missingId;
      }

      id = R.id.tv_custom_tag;
      CustomTagTextView tvCustomTag = rootView.findViewById(id);
      if (tvCustomTag == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The resource id is spelled tv_Name with a capital N, so renaming it in the layout means
      // changing this reference too.
      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score_tag;
      LargeStarScoreTextView tvScoreTag = rootView.findViewById(id);
      if (tvScoreTag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemStaticDynamicCardBinding((LinearLayout) rootView, barrier, cardView,
          clContainer, flDescContainer, ivCover, ivIcon, binding_layoutGameStatusTag, playerView,
          space, binding_topArea, tvBusinessTag, tvCustomTag, tvDescription, tvName, tvScoreTag);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
