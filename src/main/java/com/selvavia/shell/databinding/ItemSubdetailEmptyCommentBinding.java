/*
 * Wraps the item_subdetail_empty_comment layout, a ConstraintLayout holding a header view plus an
 * image and a text view. bind looks up headerArea, ivEmptyComment and tvNoComment in that order
 * and throws a NullPointerException that names the first absent id. The header view is turned into
 * a LayoutGameDetailHeaderBinding, so its children are reached through headerArea.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSubdetailEmptyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding created by passing the view with id headerArea to
   * LayoutGameDetailHeaderBinding.bind.
   */
  @NonNull
  public final LayoutGameDetailHeaderBinding headerArea;

  @NonNull
  public final ImageView ivEmptyComment;

  @NonNull
  public final TextView tvNoComment;

  private ItemSubdetailEmptyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGameDetailHeaderBinding headerArea, @NonNull ImageView ivEmptyComment,
      @NonNull TextView tvNoComment) {
    this.rootView = rootView;
    this.headerArea = headerArea;
    this.ivEmptyComment = ivEmptyComment;
    this.tvNoComment = tvNoComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubdetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubdetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view remains the inflated
    // ConstraintLayout that bind casts, and attaching happens below.
    View root = inflater.inflate(R.layout.item_subdetail_empty_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubdetailEmptyCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.headerArea;
      View headerArea = rootView.findViewById(id);
      if (headerArea == null) {
        break missingId;
      }
      LayoutGameDetailHeaderBinding binding_headerArea = LayoutGameDetailHeaderBinding.bind(headerArea);

      id = R.id.ivEmptyComment;
      ImageView ivEmptyComment = rootView.findViewById(id);
      if (ivEmptyComment == null) {
        break missingId;
      }

      id = R.id.tvNoComment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ItemSubdetailEmptyCommentBinding((ConstraintLayout) rootView, binding_headerArea,
          ivEmptyComment, tvNoComment);
    }
    // For example, a layout without tvNoComment passes the first two checks, breaks at the third
    // and reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
