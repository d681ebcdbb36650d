/*
 * Declares the data-binding contract for the game info area layout: five typed view fields plus
 * two bindable variables, a Game and a click listener. The setters are abstract, so the concrete
 * subclass decides what a change to either variable updates, and the getters return the last
 * values stored. Every static factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout's ID, using DataBindingUtil's default component when none is given.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.core.widget.NonScrollingTextView;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter;

public abstract class ItemGameDetailInfoAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecentUpdatesTitle;

  @NonNull
  public final TextView tvRecentUpdatesViewAll;

  @NonNull
  public final NonScrollingTextView tvUpdateContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read through getGame and written by the subclass's setGame; it is null until a game is set.
   */
  @Bindable
  protected Game mGame;

  @Bindable
  protected GameDetailSubDetailAdapter.GameDetailClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields tracked, and the view arguments come from
   * the subclass's mapping of the inflated hierarchy.
   */
  protected ItemGameDetailInfoAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvRecentUpdatesTitle, TextView tvRecentUpdatesViewAll,
      NonScrollingTextView tvUpdateContent, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvRecentUpdatesTitle = tvRecentUpdatesTitle;
    this.tvRecentUpdatesViewAll = tvRecentUpdatesViewAll;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
  }

  public abstract void setGame(@Nullable Game game);

  @Nullable
  public Game getGame() {
    return mGame;
  }

  public abstract void setListener(@Nullable GameDetailSubDetailAdapter.GameDetailClickListener listener);

  @Nullable
  public GameDetailSubDetailAdapter.GameDetailClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemGameDetailInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameDetailInfoAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and creation of the binding to ViewDataBinding for this layout ID; root
    // and attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemGameDetailInfoAreaBinding>inflateInternal(inflater, R.layout.item_game_detail_info_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailInfoAreaBinding>inflateInternal(inflater, R.layout.item_game_detail_info_area, null, false, component);
  }

  @Deprecated
  public static ItemGameDetailInfoAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (ItemGameDetailInfoAreaBinding)bind(component, view, R.layout.item_game_detail_info_area);
  }
}
