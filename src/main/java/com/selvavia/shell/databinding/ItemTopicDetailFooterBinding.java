/*
 * Wraps the item__topic_detail_footer layout, which exposes no child by id, so its
 * ConstraintLayout root is the only view held. inflate passes the new tree to bind, which rejects
 * null and casts.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemTopicDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTopicDetailFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name has two underscores after item, and renaming the layout file means
    // updating this reference; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item__topic_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicDetailFooterBinding((ConstraintLayout) rootView);
  }
}
