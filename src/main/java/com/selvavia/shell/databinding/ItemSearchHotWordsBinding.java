/*
 * Binds a view built from the item_search_hot_words layout: a ConstraintLayout root with a title
 * TextView and a RecyclerView. Both inflate overloads route through bind, which looks the two
 * children up in order and either returns a binding holding them or throws naming the first one it
 * could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSearchHotWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hotkeyTitleTv;

  @NonNull
  public final RecyclerView rvList;

  private ItemSearchHotWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotkeyTitleTv, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.hotkeyTitleTv = hotkeyTitleTv;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the manual addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed; if both
    // hotkeyTitleTv and rv_list were absent, only hotkeyTitleTv would be named, because the search
    // stops at the first miss.
    missingId: {
      id = R.id.hotkeyTitleTv;
      TextView hotkeyTitleTv = rootView.findViewById(id);
      if (hotkeyTitleTv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new ItemSearchHotWordsBinding((ConstraintLayout) rootView, hotkeyTitleTv, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
