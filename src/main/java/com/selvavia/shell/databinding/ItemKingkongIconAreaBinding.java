/*
 * Binds the item_kingkong_icon_area layout, whose LinearLayout root holds a
 * NestHorizontalRecycleView. bind requires only that one child id. The root is stored twice: once
 * privately for getRoot and once as the public root field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemKingkongIconAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  @NonNull
  public final LinearLayout root;

  private ItemKingkongIconAreaBinding(@NonNull LinearLayout rootView,
      @NonNull NestHorizontalRecycleView recyclerView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingkongIconAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingkongIconAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_kingkong_icon_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingkongIconAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This is the only lookup, so a missing recyclerView is the only case that reaches the
      // exception below.
      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout; no id lookup guards
      // this cast.
      LinearLayout root = (LinearLayout) rootView;

      // root and rootView passed here are the same reference.
      return new ItemKingkongIconAreaBinding((LinearLayout) rootView, recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
