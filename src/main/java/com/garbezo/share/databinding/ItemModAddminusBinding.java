/*
 * Binds the item_mod_addminus row, which has add and minus image views plus a title and a
 * subtitle. inflate builds the view tree and bind resolves the four child views by id. The
 * resulting holder keeps them as final fields for the row's owner to fill in and attach listeners
 * to. A failed lookup stops the whole bind, so a partly bound holder is never returned.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemModAddminusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modItemBtnAdd;

  @NonNull
  public final ImageView modItemBtnMinus;

  @NonNull
  public final TextView modItemSubTitle;

  @NonNull
  public final TextView modItemTitle;

  private ItemModAddminusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modItemBtnAdd, @NonNull ImageView modItemBtnMinus,
      @NonNull TextView modItemSubTitle, @NonNull TextView modItemTitle) {
    this.rootView = rootView;
    this.modItemBtnAdd = modItemBtnAdd;
    this.modItemBtnMinus = modItemBtnMinus;
    this.modItemSubTitle = modItemSubTitle;
    this.modItemTitle = modItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModAddminusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModAddminusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mod_addminus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModAddminusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found. Lookups run add, minus, subtitle, title, in that order.
    missingId: {
      id = R.id.mod_item_btn_add;
      ImageView modItemBtnAdd = rootView.findViewById(id);
      if (modItemBtnAdd == null) {
        break missingId;
      }

      id = R.id.mod_item_btn_minus;
      ImageView modItemBtnMinus = rootView.findViewById(id);
      if (modItemBtnMinus == null) {
        break missingId;
      }

      // The switch row's layout uses the same id names. The search starts from this row's root and
      // covers only its descendants, so each row finds its own views.
      id = R.id.mod_item_sub_title;
      TextView modItemSubTitle = rootView.findViewById(id);
      if (modItemSubTitle == null) {
        break missingId;
      }

      id = R.id.mod_item_title;
      TextView modItemTitle = rootView.findViewById(id);
      if (modItemTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemModAddminusBinding((ConstraintLayout) rootView, modItemBtnAdd, modItemBtnMinus,
          modItemSubTitle, modItemTitle);
    }
    // Only reached after a failed lookup; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
