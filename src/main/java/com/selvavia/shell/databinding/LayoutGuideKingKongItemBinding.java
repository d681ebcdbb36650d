/*
 * Binds a guide item layout with a tips panel, a gift image, a RectangleView indicator, a spacer,
 * two text views and a line view. Both inflate overloads produce a view tree and route it to bind,
 * which finds all seven children by ID in declaration order and builds a holder of final fields.
 * If any child is absent, bind stops at that one and throws a NullPointerException carrying its
 * resource name. It never returns a partly filled binding.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.main.guide.RectangleView;

public final class LayoutGuideKingKongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivGift;

  /**
   * The view under rv_indicator must be a RectangleView or subclass, or the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RectangleView rvIndicator;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTips;

  /**
   * Held as a plain View because bind looks it up without a more specific type.
   */
  @NonNull
  public final View vLine;

  private LayoutGuideKingKongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull ImageView ivGift,
      @NonNull RectangleView rvIndicator, @NonNull Space space1, @NonNull TextView tvIKnow,
      @NonNull TextView tvTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.ivGift = ivGift;
    this.rvIndicator = rvIndicator;
    this.space1 = space1;
    this.tvIKnow = tvIKnow;
    this.tvTips = tvTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideKingKongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideKingKongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_guide_king_kong_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideKingKongItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. Breaking out with it set is how the exception
    // below knows which view was missing.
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

      id = R.id.rv_indicator;
      RectangleView rvIndicator = rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new LayoutGuideKingKongItemBinding((ConstraintLayout) rootView, clTips, ivGift,
          rvIndicator, space1, tvIKnow, tvTips, vLine);
    }
    // getResourceName turns the numeric id back into its package:id/name form. For example, when
    // tv_i_know is missing, the message ends in id/tv_i_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
