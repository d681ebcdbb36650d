/*
 * Binds a layout whose only bound view is its ConstraintLayout root. There are no child lookups,
 * so bind can never fail on a missing id, only on a null or wrongly typed root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailDivider12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGameDetailDivider12Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDivider12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDivider12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDivider12Binding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected explicitly here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a
    // ConstraintLayout.
    return new ItemGameDetailDivider12Binding((ConstraintLayout) rootView);
  }
}
