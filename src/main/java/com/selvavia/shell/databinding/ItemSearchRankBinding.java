/*
 * Binds a view built from the item_search_rank layout, whose root is a FrameLayout holding a
 * CardView, a RecyclerView and a title TextView. Both inflate overloads end in bind, which looks
 * the three children up in a fixed order; it returns a binding holding all of them, or throws
 * naming the first id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSearchRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleTv;

  private ItemSearchRankBinding(@NonNull FrameLayout rootView, @NonNull CardView containerCard,
      @NonNull RecyclerView list, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.list = list;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater so the parent only supplies layout params; the
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run container_card, then list, then titleTv, and id is reassigned before each one; a
    // layout lacking only list breaks out with id equal to R.id.list, and the later titleTv is
    // never searched.
    missingId: {
      id = R.id.container_card;
      CardView containerCard = rootView.findViewById(id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // even though every child was found.
      return new ItemSearchRankBinding((FrameLayout) rootView, containerCard, list, titleTv);
    }
    // getResourceName turns whichever id was left set into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
