/*
 * Declares the data-binding class for item_game_detail_friendly_hips. It exposes three reminder
 * views and two bindable variables, a Game and a
 * GameDetailSubDetailAdapter.GameDetailClickListener. The setters are abstract, so a concrete
 * subclass does the dirty tracking and rebinding, while the getters here only return the stored
 * fields. Every inflate and bind overload funnels into the data binding library with the layout ID
 * and a binding component, by default DataBindingUtil.getDefaultComponent(), and the library
 * creates the concrete instance.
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

public abstract class ItemGameDetailFriendlyHipsBinding extends ViewDataBinding {
  @NonNull
  public final NonScrollingTextView tvReminderContent;

  @NonNull
  public final TextView tvReminderName;

  @NonNull
  public final TextView tvReminderViewAll;

  /**
   * Stores the last value handed to setGame; the subclass writes it and getGame returns it as is.
   */
  @Bindable
  protected Game mGame;

  @Bindable
  protected GameDetailSubDetailAdapter.GameDetailClickListener mListener;

  protected ItemGameDetailFriendlyHipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonScrollingTextView tvReminderContent, TextView tvReminderName,
      TextView tvReminderViewAll) {
    // _localFieldCount sizes the base class's tracking of observable variables; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReminderContent = tvReminderContent;
    this.tvReminderName = tvReminderName;
    this.tvReminderViewAll = tvReminderViewAll;
  }

  public abstract void setGame(@Nullable Game game);

  @Nullable
  public Game getGame() {
    return mGame;
  }

  public abstract void setListener(
      @Nullable GameDetailSubDetailAdapter.GameDetailClickListener listener);

  @Nullable
  public GameDetailSubDetailAdapter.GameDetailClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemGameDetailFriendlyHipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailFriendlyHipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailFriendlyHipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it; the
    // type argument only fixes the return type.
    return ViewDataBinding.<ItemGameDetailFriendlyHipsBinding>inflateInternal(inflater, R.layout.item_game_detail_friendly_hips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailFriendlyHipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailFriendlyHipsBinding>inflateInternal(inflater, R.layout.item_game_detail_friendly_hips, null, false, component);
  }

  public static ItemGameDetailFriendlyHipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameDetailFriendlyHipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout ID, and the cast narrows it to
    // this class.
    return (ItemGameDetailFriendlyHipsBinding)bind(component, view, R.layout.item_game_detail_friendly_hips);
  }
}
