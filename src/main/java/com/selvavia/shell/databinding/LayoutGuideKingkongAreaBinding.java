/*
 * Binds a guide area layout: a tips ConstraintLayout, a RectangleView indicator, three Space
 * views, two text views and a line view. Either inflate overload creates the tree and hands it to
 * bind, which resolves eight children by ID one after another. On success it returns a holder of
 * final fields. On the first failed lookup it throws a NullPointerException naming that ID, so
 * callers get every view or none.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.main.guide.RectangleView;

public final class LayoutGuideKingkongAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID ll_tips must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTips;

  @NonNull
  public final RectangleView rvIndicator;

  /**
   * space1 to space3 are Space widgets, which take up layout room without drawing anything.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vLine;

  private LayoutGuideKingkongAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTips, @NonNull RectangleView rvIndicator, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull TextView tvIKnow,
      @NonNull TextView tvTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.rvIndicator = rvIndicator;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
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
  public static LayoutGuideKingkongAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideKingkongAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment is done by addView below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_kingkong_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideKingkongAreaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_tips, rv_indicator, space1, space2, space3, tv_i_know, tv_tips, v_line, and id
    // is updated before each. For example, if space2 is absent, space3 and later views are never
    // searched and the message names space2.
    missingId: {
      id = R.id.ll_tips;
      ConstraintLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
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

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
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

      return new LayoutGuideKingkongAreaBinding((ConstraintLayout) rootView, llTips, rvIndicator,
          space1, space2, space3, tvIKnow, tvTips, vLine);
    }
    // Converts the failing numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
