/*
 * Wraps the item_mod_expand layout, which has a header area, a title and a LinearLayout container.
 * inflate or bind produce the holder. bind finds the three children once, and the container is
 * exposed so callers can add their own child views to it.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemModExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerModExpandList;

  @NonNull
  public final ConstraintLayout modExpandHeader;

  @NonNull
  public final TextView modItemTitle;

  private ItemModExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerModExpandList, @NonNull ConstraintLayout modExpandHeader,
      @NonNull TextView modItemTitle) {
    this.rootView = rootView;
    this.containerModExpandList = containerModExpandList;
    this.modExpandHeader = modExpandHeader;
    this.modItemTitle = modItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mod_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModExpandBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was not found. The check order container, header,
    // title decides which view is reported when several are missing.
    missingId: {
      id = R.id.container_mod_expand_list;
      LinearLayout containerModExpandList = rootView.findViewById(id);
      if (containerModExpandList == null) {
        break missingId;
      }

      id = R.id.mod_expand_header;
      ConstraintLayout modExpandHeader = rootView.findViewById(id);
      if (modExpandHeader == null) {
        break missingId;
      }

      // Resolved once at bind time. Views added into containerModExpandList later do not change
      // which TextView this field refers to.
      id = R.id.mod_item_title;
      TextView modItemTitle = rootView.findViewById(id);
      if (modItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ItemModExpandBinding((ConstraintLayout) rootView, containerModExpandList,
          modExpandHeader, modItemTitle);
    }
    // Builds the "Missing required view" message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
