/*
 * Binds the item_shanwan_protect_option row: a Switch, a title and a description. It uses the same
 * option and tv_title ids as the intercept option row and adds tv_description. Inflation leads
 * into bind, which checks every child before building the holder.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemShanwanProtectOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch option;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemShanwanProtectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch option, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.option = option;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShanwanProtectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShanwanProtectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still provides layout params. Attaching to a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_shanwan_protect_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShanwanProtectOptionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup so a break can report it. The order option, description, title
    // decides which missing view is named first.
    missingId: {
      id = R.id.option;
      Switch option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemShanwanProtectOptionBinding((ConstraintLayout) rootView, option,
          tvDescription, tvTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
