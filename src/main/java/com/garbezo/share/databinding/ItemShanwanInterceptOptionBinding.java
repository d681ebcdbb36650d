/*
 * Binds the item_shanwan_intercept_option row: one Switch and one title TextView. bind resolves
 * both views by id and returns a holder whose fields are fixed. A missing view throws with that
 * view's resource name.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemShanwanInterceptOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch option;

  @NonNull
  public final TextView tvTitle;

  private ItemShanwanInterceptOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch option, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.option = option;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShanwanInterceptOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShanwanInterceptOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added to parent by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shanwan_intercept_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShanwanInterceptOptionBinding bind(@NonNull View rootView) {
    int id;
    // The Switch is checked first and then the title; the first one not found is the one reported.
    missingId: {
      id = R.id.option;
      Switch option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemShanwanInterceptOptionBinding((ConstraintLayout) rootView, option, tvTitle);
    }
    // Only reached after a break; id is still the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
