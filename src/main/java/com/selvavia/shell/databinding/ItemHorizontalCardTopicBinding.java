/*
 * Declares the typed binding for the item_horizontal_card_topic layout: three view fields plus a
 * bindable Topic variable. The static factories delegate to ViewDataBinding, either inflating that
 * layout or binding an existing view; the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it explicitly. The topic is assigned through
 * the abstract setTopic.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.widget.RoundRectImageView;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Topic;

public abstract class ItemHorizontalCardTopicBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backgroundIv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RoundRectImageView videoTumbnail;

  /**
   * setTopic in ItemHorizontalCardTopicBindingImpl stores into this field and getTopic returns it
   * as is, so it stays null until a topic is set.
   */
  @Bindable
  protected Topic mTopic;

  protected ItemHorizontalCardTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView backgroundIv, PlayerView playerView,
      RoundRectImageView videoTumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.playerView = playerView;
    this.videoTumbnail = videoTumbnail;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemHorizontalCardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalCardTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHorizontalCardTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalCardTopicBinding>inflateInternal(inflater, R.layout.item_horizontal_card_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemHorizontalCardTopicBinding>inflateInternal(inflater, R.layout.item_horizontal_card_topic, null, false, component);
  }

  @Deprecated
  public static ItemHorizontalCardTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is given this layout's id, and its general result is cast
    // down to this class.
    return (ItemHorizontalCardTopicBinding)bind(component, view, R.layout.item_horizontal_card_topic);
  }
}
