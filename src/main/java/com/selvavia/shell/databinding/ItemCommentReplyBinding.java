/*
 * Binds the item_comment_reply layout, a LinearLayout root holding a divider view and an included
 * block. The included block is wrapped in its own ItemCommentReplyDetailBinding. bind first checks
 * that the divider view and the block's root exist, then delegates the block's child lookups to
 * ItemCommentReplyDetailBinding.bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is a nested binding, not a LinearLayout. Its views are reached through llContent's own
   * fields.
   */
  @NonNull
  public final ItemCommentReplyDetailBinding llContent;

  private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ItemCommentReplyDetailBinding llContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Typed as plain View because it is handed straight to the nested bind, which performs its
      // own ConstraintLayout cast.
      View llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming its own missing ID, before the
      // outer binding is created. So a missing child such as tv_date surfaces from here.
      ItemCommentReplyDetailBinding binding_llContent = ItemCommentReplyDetailBinding.bind(llContent);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCommentReplyBinding((LinearLayout) rootView, divider, binding_llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
