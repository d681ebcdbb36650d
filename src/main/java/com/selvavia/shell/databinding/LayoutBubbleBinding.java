/*
 * Binds the bubble layout to typed fields: a FrameLayout root holding a tip container, a gift
 * image, a text view and two RectangleView pieces. inflate creates the tree and passes it to bind.
 * bind finds each child by id and either returns the finished binding or throws
 * NullPointerException naming the first absent id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.main.guide.RectangleView;

public final class LayoutBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivGift;

  /**
   * Both RectangleView fields share a type and differ only by id, rv_bottom and rv_top, so
   * swapping those ids in the layout swaps these fields without any error.
   */
  @NonNull
  public final RectangleView rvBottom;

  @NonNull
  public final RectangleView rvTop;

  @NonNull
  public final TextView tvTips;

  private LayoutBubbleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTips,
      @NonNull ImageView ivGift, @NonNull RectangleView rvBottom, @NonNull RectangleView rvTop,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.ivGift = ivGift;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with false here and calling addView below means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup, with id still holding the id that failed.
    // For example, a layout without tv_tips passes four lookups and reports tv_tips.
    missingId: {
      id = R.id.cl_tips;
      ConstraintLayout clTips = rootView.findViewById(id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RectangleView rvBottom = rootView.findViewById(id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RectangleView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutBubbleBinding((FrameLayout) rootView, clTips, ivGift, rvBottom, rvTop,
          tvTips);
    }
    // getResourceName converts the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
