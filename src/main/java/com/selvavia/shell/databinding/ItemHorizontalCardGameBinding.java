/*
 * Abstract data binding for the item_horizontal_card_game layout: it holds final references to the
 * card's views (background, gradient and fill, icon, name, description, tag label, top row, video
 * player and thumbnail, download progress) and the Game the card shows. Subclasses supply setGame
 * and the binding logic. The static inflate and bind overloads go through the data binding
 * library, and the forms without a component use DataBindingUtil's default component.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.GameIconView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;

/**
 * Each view field is assigned once, in the constructor, from the views the subclass maps, so all
 * of them are set before any binding runs.
 */
public abstract class ItemHorizontalCardGameBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView backgroundIv;

  @NonNull
  public final ShapeableImageView bottomFilledView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tagNameTv;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView topIconIv;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  /**
   * Last game passed to setGame; the subclass writes it and getGame reads it without taking a
   * lock.
   */
  protected Game mGame;

  protected ItemHorizontalCardGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView backgroundIv, ShapeableImageView bottomFilledView,
      View bottomGradientView, TextView descTv, ProgressView downloadBtn, GameIconView iconIv,
      TextView nameTv, PlayerView playerView, TextView tagNameTv, ConstraintLayout topContainer,
      ImageView topIconIv, RoundRectImageView videoTumbnail) {
    // _localFieldCount tells the base how many observable fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.bottomFilledView = bottomFilledView;
    this.bottomGradientView = bottomGradientView;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.playerView = playerView;
    this.tagNameTv = tagNameTv;
    this.topContainer = topContainer;
    this.topIconIv = topIconIv;
    this.videoTumbnail = videoTumbnail;
  }

  /**
   * ItemHorizontalCardGameBindingImpl stores the game in mGame, marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setGame(@Nullable Game game);

  @Nullable
  public Game getGame() {
    // Returns null until a game has been set.
    return mGame;
  }

  @NonNull
  public static ItemHorizontalCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates this layout id with no parent and no attach, and returns its
    // binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_card_game, null, false, component);
  }

  @NonNull
  public static ItemHorizontalCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_card_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalCardGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the layout id is passed so the library picks the
    // matching binding for it.
    return (ItemHorizontalCardGameBinding)bind(component, view, R.layout.item_horizontal_card_game);
  }
}
