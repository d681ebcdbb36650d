/*
 * Binds the fragment_normal_topic_detail layout: a RelativeLayout root with a toolbar row (back
 * container, arrow icon, title) and an included list section, which is exposed as a nested
 * LayoutHomeListBinding. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves each child by id, builds the nested binding from the included view, and throws naming
 * the first id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentNormalTopicDetailBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView defaultToolbarTitleTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Nested binding for the included list section; that section's views are reached through this
   * field rather than directly on this class.
   */
  @NonNull
  public final LayoutHomeListBinding wrapper;

  private FragmentNormalTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer,
      @NonNull TextView defaultToolbarTitleTv, @NonNull ImageView ivArrow,
      @NonNull LinearLayout toolbarContainer, @NonNull LayoutHomeListBinding wrapper) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    this.ivArrow = ivArrow;
    this.toolbarContainer = toolbarContainer;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so the root
    // is bound the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_normal_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalTopicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Same jump-to-error pattern as the other bindings: the first null lookup leaves the block
    // with id naming the missing view.
    missingId: {
      id = R.id.default_toolbar_back_container;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(id);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.default_toolbar_title_tv;
      TextView defaultToolbarTitleTv = rootView.findViewById(id);
      if (defaultToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.wrapper;
      // The included layout's root carries the wrapper id, so it is looked up as a plain View and
      // passed to the nested binding's bind.
      View wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }
      // Built only after the wrapper view is known to exist, so the nested bind never receives
      // null.
      LayoutHomeListBinding binding_wrapper = LayoutHomeListBinding.bind(wrapper);

      // The root cast requires bind to be given the layout's top RelativeLayout.
      return new FragmentNormalTopicDetailBinding((RelativeLayout) rootView,
          defaultToolbarBackContainer, defaultToolbarTitleTv, ivArrow, toolbarContainer,
          binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
