/*
 * Gives typed access to the views of the item_double_row_card layout, whose root is a CardView.
 * inflate builds the view tree and hands it to bind. bind finds six children by ID in a fixed
 * order and passes them, with the root, to the private constructor, so a binding only exists once
 * every view has been found. The first lookup that returns null ends in a NullPointerException
 * naming that ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.tag.BusinessTagTextView;
import com.selvavia.shell.R;

public final class ItemDoubleRowCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BusinessTagTextView bttvTag;

  /**
   * Same object as the root: bind casts the root itself rather than finding a child by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private ItemDoubleRowCardBinding(@NonNull CardView rootView, @NonNull BusinessTagTextView bttvTag,
      @NonNull CardView cardView, @NonNull LinearLayout llTagContainer, @NonNull ImageView poster,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.bttvTag = bttvTag;
    this.cardView = cardView;
    this.llTagContainer = llTagContainer;
    this.poster = poster;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleRowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params; attaching
    // happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_double_row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleRowCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID being sought, and the lines after
    // the block turn that ID into the error message.
    missingId: {
      id = R.id.bttv_tag;
      BusinessTagTextView bttvTag = rootView.findViewById(id);
      if (bttvTag == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, not with the missing-ID
      // error.
      CardView cardView = (CardView) rootView;

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemDoubleRowCardBinding((CardView) rootView, bttvTag, cardView, llTagContainer,
          poster, tvDescription, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
