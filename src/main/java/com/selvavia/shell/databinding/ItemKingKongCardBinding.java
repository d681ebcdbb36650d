/*
 * Binds the item_king_kong_card layout. bind looks up the icon image, its surrounding
 * RelativeLayout and the text view by id, then wraps them with the ConstraintLayout root in an
 * instance whose fields are fixed at creation. Both inflate overloads end in bind, so a layout
 * that lacks any of the three ids fails with a NullPointerException naming that id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.TranslateImageView;
import com.selvavia.shell.R;

public final class ItemKingKongCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslateImageView ivIcon;

  @NonNull
  public final RelativeLayout rvIconArea;

  @NonNull
  public final TextView tvText;

  /**
   * Reachable only from bind, which passes a non-null view for every argument.
   */
  private ItemKingKongCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslateImageView ivIcon, @NonNull RelativeLayout rvIconArea,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvIconArea = rvIconArea;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingKongCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingKongCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the manual addView below the only attach, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_king_kong_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingKongCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both ivIcon and tvText are missing, the message names
      // ivIcon.
      id = R.id.ivIcon;
      TranslateImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvIconArea;
      RelativeLayout rvIconArea = rootView.findViewById(id);
      if (rvIconArea == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as a ClassCastException only
      // when all three children exist.
      return new ItemKingKongCardBinding((ConstraintLayout) rootView, ivIcon, rvIconArea, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
