/*
 * Binds the item_king_kong_tile_area layout: a RecyclerView and a title section under a
 * ConstraintLayout root. bind finds the list, keeps the root under a second name, then finds the
 * topArea view and wraps it in an ItemHomePageTitleBinding. Callers therefore reach the title's
 * children through that nested holder. Either inflate overload leads into bind.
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

public final class ItemKingKongTileAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested holder, not a raw view; its children are read as topArea's own fields.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemKingKongTileAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemKingKongTileAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingKongTileAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_king_kong_tile_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingKongTileAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before the topArea lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if topArea is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // directly, without going through the missing-id message below.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemKingKongTileAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
