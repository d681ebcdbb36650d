/*
 * Binds the item_game_comment layout. inflate builds the view tree, and bind finds the single
 * included child and wraps it with LayoutGameDetailCommentBinding.bind. The private constructor
 * keeps the FrameLayout root and that nested binding, so views inside the include are reached only
 * through includeComment.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutGameDetailCommentBinding includeComment;

  private ItemGameCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutGameDetailCommentBinding includeComment) {
    this.rootView = rootView;
    this.includeComment = includeComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, so bind
    // below always gets the view it expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_game_comment, parent, false);
    if (attachToParent) {
      // Runs only when asked; with a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.include_comment;
      View includeComment = rootView.findViewById(id);
      if (includeComment == null) {
        break missingId;
      }
      LayoutGameDetailCommentBinding binding_includeComment = LayoutGameDetailCommentBinding.bind(includeComment);

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ItemGameCommentBinding((FrameLayout) rootView, binding_includeComment);
    }
    // id still holds the ID whose lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
