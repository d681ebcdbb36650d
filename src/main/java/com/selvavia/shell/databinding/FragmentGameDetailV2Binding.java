/*
 * Holds typed references to the views of the fragment_game_detail_v2 layout plus a
 * GameDetailViewModel slot, and leaves setViewModel to a concrete subclass. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the base bind with that layout id.
 * The overloads without a component fill in DataBindingUtil's default component. The constructor
 * receives each view already resolved and only stores it, so callers read the public final fields
 * directly instead of calling findViewById.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.OneTimeMarqueeTextView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.core.widget.tag.HotTagTextView;
import com.selvavia.core.widget.tag.RankTagTextView;
import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel;

public abstract class FragmentGameDetailV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * barrier, barrier2, barrier3 and ratingContainer are ConstraintLayout helpers that position or
   * group other views rather than drawing content of their own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ConstraintLayout clDownloadCenter;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final CardView cvRatting;

  /**
   * This is the binding object of an included layout, not a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final PieceListErrorAlBinding errorContainer;

  @NonNull
  public final HorizontalScrollView hcvTagContainer;

  @NonNull
  public final GameIconView icToolbarAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final LinearLayout llMajorEventContainer;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final TagContainerLinearLayout llTagContainer;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressView pvDownload;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * As a ConstraintLayout Group, changing its visibility applies that visibility to every view it
   * references, so toggle the whole rating block through this field.
   */
  @NonNull
  public final Group ratingContainer;

  @NonNull
  public final RelativeLayout rlDownloadContainer;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final HotTagTextView tvHotIndex;

  @NonNull
  public final RankTagTextView tvHotRank;

  @NonNull
  public final TextView tvMajorEvents;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final OneTimeMarqueeTextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected GameDetailViewModel mViewModel;

  /**
   * Called by the concrete subclass once it has mapped the layout; the arguments must follow this
   * exact order, since each one is stored unchecked in the field of the same name.
   */
  protected FragmentGameDetailV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Barrier barrier, Barrier barrier2, Barrier barrier3,
      ConstraintLayout clDownloadCenter, CoordinatorLayout clRoot, ConstraintLayout clShare,
      LinearLayout commentContainer, CardView cvRatting, PieceListErrorAlBinding errorContainer,
      HorizontalScrollView hcvTagContainer, GameIconView icToolbarAvatar, ImageView ivComment,
      GameIconView ivIcon, ImageView ivLeft, LottieAnimationView lavDownloadCenter,
      LinearLayout llDownloadContainer, LinearLayout llMajorEventContainer, LinearLayout llSpace,
      TagContainerLinearLayout llTagContainer, StyledPlayerView playerView, ProgressView pvDownload,
      AppCompatRatingBar ratingBar, Group ratingContainer, RelativeLayout rlDownloadContainer,
      ShapeableImageView sivCover, TabLayout tabLayout, Toolbar toolBar, TextView tvDeveloper,
      TextView tvEventContent, HotTagTextView tvHotIndex, RankTagTextView tvHotRank,
      TextView tvMajorEvents, TextView tvScore, OneTimeMarqueeTextView tvTitle,
      TextView tvToolbarTitle, View vDot, View vLine, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.clDownloadCenter = clDownloadCenter;
    this.clRoot = clRoot;
    this.clShare = clShare;
    this.commentContainer = commentContainer;
    this.cvRatting = cvRatting;
    this.errorContainer = errorContainer;
    this.hcvTagContainer = hcvTagContainer;
    this.icToolbarAvatar = icToolbarAvatar;
    this.ivComment = ivComment;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.lavDownloadCenter = lavDownloadCenter;
    this.llDownloadContainer = llDownloadContainer;
    this.llMajorEventContainer = llMajorEventContainer;
    this.llSpace = llSpace;
    this.llTagContainer = llTagContainer;
    this.playerView = playerView;
    this.pvDownload = pvDownload;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.rlDownloadContainer = rlDownloadContainer;
    this.sivCover = sivCover;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvDeveloper = tvDeveloper;
    this.tvEventContent = tvEventContent;
    this.tvHotIndex = tvHotIndex;
    this.tvHotRank = tvHotRank;
    this.tvMajorEvents = tvMajorEvents;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vDot = vDot;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which is expected to store the model in mViewModel and trigger a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GameDetailViewModel viewModel);

  @Nullable
  public GameDetailViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentGameDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameDetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_game_detail_v2 under root and attaches it only when attachToRoot is true;
    // root can still supply layout parameters when it is not attached.
    return ViewDataBinding.<FragmentGameDetailV2Binding>inflateInternal(inflater, R.layout.fragment_game_detail_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no parent layout
    // parameters; the caller must add it to a container.
    return ViewDataBinding.<FragmentGameDetailV2Binding>inflateInternal(inflater, R.layout.fragment_game_detail_v2, null, false, component);
  }

  @Deprecated
  public static FragmentGameDetailV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the general result; the view must
    // come from fragment_game_detail_v2 for the cast to hold.
    return (FragmentGameDetailV2Binding)bind(component, view, R.layout.fragment_game_detail_v2);
  }
}
