/*
 * Binds the item_home_horizontal_card_topic_list layout, whose only view is its RecyclerView root,
 * so the binding returns that view both as getRoot() and as recyclerView. Inflating through this
 * class and binding an existing view both finish in bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemHomeHorizontalCardTopicListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemHomeHorizontalCardTopicListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorizontalCardTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalCardTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and the explicit
    // addView below attaches only on request; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_home_horizontal_card_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalCardTopicListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself, so no child lookup happens; a root of another class fails
    // this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemHomeHorizontalCardTopicListBinding((RecyclerView) rootView, recyclerView);
  }
}
