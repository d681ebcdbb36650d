/*
 * Wraps a view built from the item_search_hot_word layout, whose root is a ConstraintLayout
 * holding one content child. Both inflate overloads end in bind, which finds that child and hands
 * it to ItemHotSearchBinding.bind so the nested views are reachable through the content field.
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

public final class ItemSearchHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHotSearchBinding content;

  private ItemSearchHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHotSearchBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is forced off, so the inflater can use the parent for the
    // root's layout params while attaching happens by hand below; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        // Leaves the block with id still set to R.id.content, so the throw below names that view.
        break missingId;
      }
      ItemHotSearchBinding binding_content = ItemHotSearchBinding.bind(content);

      return new ItemSearchHotWordBinding((ConstraintLayout) rootView, binding_content);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
