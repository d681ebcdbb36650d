/*
 * Binds the item_double_row_card_row layout, a LinearLayout root that holds a title area, a
 * container and two card columns. bind does not keep the column and title views directly: it
 * passes each found view to the matching child binding's bind, so callers reach the inner views
 * through column1, column2 and topArea. inflate only creates the tree from the layout and then
 * defers to bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemDoubleRowCardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemDoubleRowCardBinding column1;

  @NonNull
  public final ItemDoubleRowCardBinding column2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemDoubleRowCardRowBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDoubleRowCardBinding column1, @NonNull ItemDoubleRowCardBinding column2,
      @NonNull LinearLayout llContainer, @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.llContainer = llContainer;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleRowCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleRowCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root gets layout params from the parent
    // either way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_double_row_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleRowCardRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.column1;
      View column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }
      // The column is bound as soon as it is found, so a column missing one of its own children
      // throws from the nested bind, naming the inner ID, before column2 is even looked up.
      ItemDoubleRowCardBinding binding_column1 = ItemDoubleRowCardBinding.bind(column1);

      id = R.id.column2;
      View column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }
      ItemDoubleRowCardBinding binding_column2 = ItemDoubleRowCardBinding.bind(column2);

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemDoubleRowCardRowBinding((LinearLayout) rootView, binding_column1,
          binding_column2, llContainer, binding_topArea);
    }
    // Only lookups in this method reach here, so id names the absent column, container or title
    // area view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
