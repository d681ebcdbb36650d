/*
 * Binds twenty-two child views of a ConstraintLayout-rooted layout: text and image views, a rating
 * bar, a card, tag and scroll containers, several linear containers and a Barrier. The inflate
 * overloads inflate a fixed layout resource and pass its root to bind. bind looks up each child by
 * id in the same order the fields are declared and stops at the first one missing, throwing an
 * exception that names it. A constructed binding therefore has every public field non-null, each
 * found inside the single root it was given.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.shell.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it to be present like any visible child.
   */
  @NonNull
  public final Barrier barrierBigEvent;

  @NonNull
  public final LinearLayoutCompat bigEventArea;

  @NonNull
  public final LinearLayoutCompat hotZhiShuArea;

  @NonNull
  public final LinearLayout iconArea;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeveloper;

  @NonNull
  public final ImageView ivDeveloper2;

  @NonNull
  public final ImageView ivDeveloper3;

  @NonNull
  public final LinearLayoutCompat manufacturerArea;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayoutCompat rankZhiShuArea;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final CardView scoreArea;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  /**
   * tagContainer and tagContainerArea are looked up by separate ids. bind requires both to exist
   * but does not check how they are nested.
   */
  @NonNull
  public final HorizontalScrollView tagContainerArea;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final TextView tvHotZhiShu;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvRankZhiShu;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final LinearLayoutCompat zhishuArea;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Its twenty-three parameters must stay in the same order as the call in bind, because many
   * share a type (eight TextView-or-subclass slots, five LinearLayoutCompat) and a swapped pair
   * would still compile.
   */
  private ItemGameDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBigEvent, @NonNull LinearLayoutCompat bigEventArea,
      @NonNull LinearLayoutCompat hotZhiShuArea, @NonNull LinearLayout iconArea,
      @NonNull GameIconView iconIv, @NonNull ImageView ivArrow, @NonNull ImageView ivDeveloper,
      @NonNull ImageView ivDeveloper2, @NonNull ImageView ivDeveloper3,
      @NonNull LinearLayoutCompat manufacturerArea, @NonNull TextView nameTv,
      @NonNull LinearLayoutCompat rankZhiShuArea, @NonNull AppCompatRatingBar ratingBar,
      @NonNull CardView scoreArea, @NonNull TagContainerLinearLayout tagContainer,
      @NonNull HorizontalScrollView tagContainerArea, @NonNull TextView tvEventContent,
      @NonNull TextView tvHotZhiShu, @NonNull TextView tvManufacturer, @NonNull TextView tvRankZhiShu,
      @NonNull TextView tvScore, @NonNull LinearLayoutCompat zhishuArea) {
    this.rootView = rootView;
    this.barrierBigEvent = barrierBigEvent;
    this.bigEventArea = bigEventArea;
    this.hotZhiShuArea = hotZhiShuArea;
    this.iconArea = iconArea;
    this.iconIv = iconIv;
    this.ivArrow = ivArrow;
    this.ivDeveloper = ivDeveloper;
    this.ivDeveloper2 = ivDeveloper2;
    this.ivDeveloper3 = ivDeveloper3;
    this.manufacturerArea = manufacturerArea;
    this.nameTv = nameTv;
    this.rankZhiShuArea = rankZhiShuArea;
    this.ratingBar = ratingBar;
    this.scoreArea = scoreArea;
    this.tagContainer = tagContainer;
    this.tagContainerArea = tagContainerArea;
    this.tvEventContent = tvEventContent;
    this.tvHotZhiShu = tvHotZhiShu;
    this.tvManufacturer = tvManufacturer;
    this.tvRankZhiShu = tvRankZhiShu;
    this.tvScore = tvScore;
    this.zhishuArea = zhishuArea;
  }

  /**
   * Returns the ConstraintLayout that bind received, which for the inflate overloads is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the inflated root rather than the
    // parent, while parent still supplies layout params. When attachToParent is true, the view is
    // added afterwards, so parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the id just
    // searched. The code after the block therefore always reports the view that was actually
    // missing.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported. For example, if
      // both iv_arrow and tv_score are absent, the message names iv_arrow and tv_score is never
      // searched.
      id = R.id.barrier_big_event;
      Barrier barrierBigEvent = rootView.findViewById(id);
      if (barrierBigEvent == null) {
        break missingId;
      }

      id = R.id.big_event_area;
      LinearLayoutCompat bigEventArea = rootView.findViewById(id);
      if (bigEventArea == null) {
        break missingId;
      }

      id = R.id.hot_zhi_shu_area;
      LinearLayoutCompat hotZhiShuArea = rootView.findViewById(id);
      if (hotZhiShuArea == null) {
        break missingId;
      }

      id = R.id.icon_area;
      LinearLayout iconArea = rootView.findViewById(id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      GameIconView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_developer;
      ImageView ivDeveloper = rootView.findViewById(id);
      if (ivDeveloper == null) {
        break missingId;
      }

      id = R.id.iv_developer2;
      ImageView ivDeveloper2 = rootView.findViewById(id);
      if (ivDeveloper2 == null) {
        break missingId;
      }

      id = R.id.iv_developer3;
      ImageView ivDeveloper3 = rootView.findViewById(id);
      if (ivDeveloper3 == null) {
        break missingId;
      }

      id = R.id.manufacturer_area;
      LinearLayoutCompat manufacturerArea = rootView.findViewById(id);
      if (manufacturerArea == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_zhi_shu_area;
      LinearLayoutCompat rankZhiShuArea = rootView.findViewById(id);
      if (rankZhiShuArea == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.score_area;
      CardView scoreArea = rootView.findViewById(id);
      if (scoreArea == null) {
        break missingId;
      }

      // tagContainer and tag_container_area are distinct ids, and both must resolve for bind to
      // succeed.
      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_container_area;
      HorizontalScrollView tagContainerArea = rootView.findViewById(id);
      if (tagContainerArea == null) {
        break missingId;
      }

      id = R.id.tv_event_content;
      TextView tvEventContent = rootView.findViewById(id);
      if (tvEventContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_zhi_shu;
      TextView tvHotZhiShu = rootView.findViewById(id);
      if (tvHotZhiShu == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = rootView.findViewById(id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_rank_zhi_shu;
      TextView tvRankZhiShu = rootView.findViewById(id);
      if (tvRankZhiShu == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.zhishu_area;
      LinearLayoutCompat zhishuArea = rootView.findViewById(id);
      if (zhishuArea == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups succeed. A root that contains every
      // child but is not a ConstraintLayout therefore fails here with ClassCastException, not with
      // the missing-view message.
      return new ItemGameDetailHeaderBinding((ConstraintLayout) rootView, barrierBigEvent,
          bigEventArea, hotZhiShuArea, iconArea, iconIv, ivArrow, ivDeveloper, ivDeveloper2,
          ivDeveloper3, manufacturerArea, nameTv, rankZhiShuArea, ratingBar, scoreArea, tagContainer,
          tagContainerArea, tvEventContent, tvHotZhiShu, tvManufacturer, tvRankZhiShu, tvScore,
          zhishuArea);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message ends
    // in something like id/zhishu_area. It throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
