/*
 * Binds a view built from the item_static_dynamic_card_area layout, whose root is a
 * ConstraintLayout holding a RecyclerView and a topArea child. Both inflate overloads end in bind,
 * which finds the list, takes the root itself as the root field, and wraps topArea through
 * ItemHomePageTitleBinding.bind. It returns a binding holding all of these, or throws naming the
 * first id it could not find.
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

public final class ItemStaticDynamicCardAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same ConstraintLayout instance that getRoot returns; both are set from the root
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemStaticDynamicCardAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStaticDynamicCardAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticDynamicCardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent only supplies layout params; attachToParent true
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_static_dynamic_card_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticDynamicCardAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run recyclerView, then topArea; if both are absent, id stays at R.id.recyclerView
    // and topArea is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is stored as is and not looked up, so it can never trigger the missing-view
      // error; a root of another type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // Runs only once topArea exists; exceptions from the nested bind are not caught and leave
      // this method as they are.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemStaticDynamicCardAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          binding_topArea);
    }
    // getResourceName maps the failing id to its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
