/*
 * Wraps the item_subdetail_divider_32 layout, which exposes no child views by id, so the binding
 * holds only its ConstraintLayout root. inflate passes the new tree to bind, which rejects a null
 * view and casts it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSubdetailDivider32Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSubdetailDivider32Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubdetailDivider32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubdetailDivider32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view stays the layout's own root rather than the parent, because attaching is
    // done below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subdetail_divider_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubdetailDivider32Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSubdetailDivider32Binding((ConstraintLayout) rootView);
  }
}
