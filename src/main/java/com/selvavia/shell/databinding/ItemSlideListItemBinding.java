/*
 * Binds a view built from the item_slide_list_item layout, a ConstraintLayout root with an icon, a
 * name, a description inside a FrameLayout, and several tag views held in containers. Both inflate
 * overloads end in bind, which looks the eleven children up one by one in a fixed order. It either
 * returns a binding holding every child or throws naming the first id it could not find. The
 * binding only stores the views; callers set their content through the public fields.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.tag.BusinessTagTextView;
import com.selvavia.core.widget.tag.CustomTagTextView;
import com.selvavia.core.widget.tag.HotTagTextView;
import com.selvavia.core.widget.tag.RankTagTextView;
import com.selvavia.core.widget.tag.SmallStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemSlideListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BusinessTagTextView bttvTag;

  @NonNull
  public final FrameLayout flDescription;

  @NonNull
  public final GameIconView ivIcon;

  /**
   * Its type comes from the lookup in bind, so the view with id ll_tag_container must be a
   * ConstraintLayout or the assignment there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTagContainer;

  @NonNull
  public final TagContainerLinearLayout tcllTags;

  @NonNull
  public final CustomTagTextView tvCustomTag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final HotTagTextView tvHotTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RankTagTextView tvRankTag;

  @NonNull
  public final SmallStarScoreTextView tvScoreTag;

  private ItemSlideListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessTagTextView bttvTag, @NonNull FrameLayout flDescription,
      @NonNull GameIconView ivIcon, @NonNull ConstraintLayout llTagContainer,
      @NonNull TagContainerLinearLayout tcllTags, @NonNull CustomTagTextView tvCustomTag,
      @NonNull TextView tvDescription, @NonNull HotTagTextView tvHotTag, @NonNull TextView tvName,
      @NonNull RankTagTextView tvRankTag, @NonNull SmallStarScoreTextView tvScoreTag) {
    this.rootView = rootView;
    this.bttvTag = bttvTag;
    this.flDescription = flDescription;
    this.ivIcon = ivIcon;
    this.llTagContainer = llTagContainer;
    this.tcllTags = tcllTags;
    this.tvCustomTag = tvCustomTag;
    this.tvDescription = tvDescription;
    this.tvHotTag = tvHotTag;
    this.tvName = tvName;
    this.tvRankTag = tvRankTag;
    this.tvScoreTag = tvScoreTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run bttv_tag, fl_description, iv_icon, ll_tag_container, tcll_tags, tv_custom_tag,
    // tv_description, tv_hot_tag, tv_name, tv_rank_tag, tv_score_tag; the first miss breaks out,
    // so a layout missing both tv_name and tv_score_tag reports only tv_name.
    missingId: {
      id = R.id.bttv_tag;
      // Each generic findViewById result is cast to its field type on assignment; a view with the
      // right id but the wrong class throws ClassCastException rather than reaching the
      // missing-view throw.
      BusinessTagTextView bttvTag = rootView.findViewById(id);
      if (bttvTag == null) {
        break missingId;
      }

      id = R.id.fl_description;
      FrameLayout flDescription = rootView.findViewById(id);
      if (flDescription == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      ConstraintLayout llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tcll_tags;
      TagContainerLinearLayout tcllTags = rootView.findViewById(id);
      if (tcllTags == null) {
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

      id = R.id.tv_hot_tag;
      HotTagTextView tvHotTag = rootView.findViewById(id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_tag;
      RankTagTextView tvRankTag = rootView.findViewById(id);
      if (tvRankTag == null) {
        break missingId;
      }

      id = R.id.tv_score_tag;
      SmallStarScoreTextView tvScoreTag = rootView.findViewById(id);
      if (tvScoreTag == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have succeeded, so every field of the new binding is
      // non-null; the root is cast to ConstraintLayout here.
      return new ItemSlideListItemBinding((ConstraintLayout) rootView, bttvTag, flDescription,
          ivIcon, llTagContainer, tcllTags, tvCustomTag, tvDescription, tvHotTag, tvName, tvRankTag,
          tvScoreTag);
    }
    // id holds the first id not found, and getResourceName turns it into the readable name used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
