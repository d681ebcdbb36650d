/*
 * Binds the item_double_row_card_area layout, a ConstraintLayout root holding a RecyclerView and
 * an included block. The included block is wrapped in an ItemHomePageTitleBinding. bind resolves
 * the RecyclerView, records the root itself as a field, then finds the included view and hands it
 * to ItemHomePageTitleBinding.bind. A missing ID leads to a NullPointerException naming it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemDoubleRowCardAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as the private rootView, exposed as a public field under the layout
   * root's own name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemDoubleRowCardAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleRowCardAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleRowCardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_double_row_card_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleRowCardAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The assignment checks that the view under recyclerView is a RecyclerView. Another class
      // throws ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the layout root is the view being bound. This cast fails
      // before topArea is searched if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      // The included view is taken as plain View and typed by the nested bind that follows.
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // Whatever the nested bind does with topArea's children happens before the outer binding
      // exists.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemDoubleRowCardAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    // Only recyclerView or topArea can be named here, because these are the two IDs looked up by
    // this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
