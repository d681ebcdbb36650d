/*
 * Declares a data-binding class for item_topic_detail_header with one Topic variable and one
 * exposed view, ivThumb. Every inflate and bind overload leads to ViewDataBinding's
 * inflateInternal or bind with this layout id, and uses the default component unless one is
 * passed. Because the class is abstract, a subclass supplies setTopic and the logic that pushes
 * the topic into the views. getTopic returns whatever was last stored in mTopic.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Topic;

public abstract class ItemTopicDetailHeaderBinding extends ViewDataBinding {
  @Bindable
  protected Topic mTopic;

  @NonNull
  public final ShapeableImageView ivThumb;

  protected ItemTopicDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingUtil component and no parent, so the result is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicDetailHeaderBinding>inflateInternal(inflater, R.layout.item_topic_detail_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicDetailHeaderBinding>inflateInternal(inflater, R.layout.item_topic_detail_header, null, false, component);
  }

  public static ItemTopicDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, and the cast assumes the view
    // was built from item_topic_detail_header.
    return (ItemTopicDetailHeaderBinding) bind(component, view, R.layout.item_topic_detail_header);
  }
}
