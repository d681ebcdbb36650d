/*
 * Abstract data binding for the item_horizontal_card_video_game layout. It holds final references
 * to the layout's background, bottom gradient and fill, download progress, name, video player and
 * thumbnail views, along with the Game being shown. A subclass implements setGame and the binding
 * logic. The static inflate and bind overloads delegate to the data binding library with this
 * layout id, using DataBindingUtil's default component when none is given.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;

/**
 * Unlike the plain horizontal card binding, this one exposes no icon, description, tag label or
 * top row fields.
 */
public abstract class ItemHorizontalCardVideoGameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backgroundIv;

  @NonNull
  public final ShapeableImageView bottomFilledView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  /**
   * Read by getGame; stays null until a subclass's setGame stores a game.
   */
  protected Game mGame;

  protected ItemHorizontalCardVideoGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView backgroundIv, ShapeableImageView bottomFilledView,
      View bottomGradientView, ProgressView downloadBtn, TextView nameTv, PlayerView playerView,
      RoundRectImageView videoTumbnail) {
    // The base constructor receives the component, root and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.bottomFilledView = bottomFilledView;
    this.bottomGradientView = bottomGradientView;
    this.downloadBtn = downloadBtn;
    this.nameTv = nameTv;
    this.playerView = playerView;
    this.videoTumbnail = videoTumbnail;
  }

  /**
   * Subclasses decide how the game's data is written to the views.
   */
  public abstract void setGame(@Nullable Game game);

  @Nullable
  public Game getGame() {
    return mGame;
  }

  @NonNull
  public static ItemHorizontalCardVideoGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default component, so callers do not have to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root to a view hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_card_video_game, null, false, component);
  }

  @NonNull
  public static ItemHorizontalCardVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed for layout params, and the view is added to it when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_card_video_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalCardVideoGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardVideoGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library binds the view as this layout, and the result is cast
    // to this type.
    return (ItemHorizontalCardVideoGameBinding)bind(component, view, R.layout.item_horizontal_card_video_game);
  }
}
