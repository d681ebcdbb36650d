/*
 * Binds a view built from the item_search_rank_item layout: a ConstraintLayout root holding a
 * content child, a rank ImageView and a rank TextView. Both inflate overloads end in bind, which
 * finds content first and wraps it through ItemHotSearchBinding.bind, then finds the two rank
 * views. It either returns a binding holding all three or throws naming the first id it could not
 * find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSearchRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHotSearchBinding content;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRank;

  private ItemSearchRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHotSearchBinding content, @NonNull ImageView ivRank, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.content = content;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Content is bound before the rank views are looked up, so any exception from
      // ItemHotSearchBinding.bind surfaces first, even when iv_rank or tv_rank is also missing.
      ItemHotSearchBinding binding_content = ItemHotSearchBinding.bind(content);

      // Reassigning id before each search keeps the error message pointing at the view that
      // actually failed.
      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemSearchRankItemBinding((ConstraintLayout) rootView, binding_content, ivRank,
          tvRank);
    }
    // At this point id holds the first id not found, for example R.id.tv_rank when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
