/*
 * Binds a top-tab guide layout, exposing a Lottie animation view and two text views under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which looks up
 * the three children in order and throws naming the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavia.shell.R;

public final class LayoutGuideTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID iv_slide must be a LottieAnimationView for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView ivSlide;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTips;

  private LayoutGuideTopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivSlide, @NonNull TextView tvIKnow, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.tvIKnow = tvIKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached binding; the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, which needs parent non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.layout_guide_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTopTabBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break lets the code after the block report it.
    missingId: {
      id = R.id.iv_slide;
      LottieAnimationView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = rootView.findViewById(id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // This cast assumes the root element is a ConstraintLayout.
      return new LayoutGuideTopTabBinding((ConstraintLayout) rootView, ivSlide, tvIKnow, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
