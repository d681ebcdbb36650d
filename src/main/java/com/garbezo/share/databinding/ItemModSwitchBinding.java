/*
 * Binds the item_mod_switch row: a title, a subtitle and a platform Switch. Inflating and binding
 * run in sequence. bind checks all three views exist before building the holder, and otherwise
 * throws with the name of the first missing one.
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

public final class ItemModSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modItemSubTitle;

  @NonNull
  public final Switch modItemSwitch;

  @NonNull
  public final TextView modItemTitle;

  private ItemModSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modItemSubTitle, @NonNull Switch modItemSwitch,
      @NonNull TextView modItemTitle) {
    this.rootView = rootView;
    this.modItemSubTitle = modItemSubTitle;
    this.modItemSwitch = modItemSwitch;
    this.modItemTitle = modItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the code below adds the view only on request. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_mod_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break can report it. Views are checked subtitle,
    // switch, title.
    missingId: {
      id = R.id.mod_item_sub_title;
      TextView modItemSubTitle = rootView.findViewById(id);
      if (modItemSubTitle == null) {
        break missingId;
      }

      id = R.id.mod_item_switch;
      // findViewById casts its result to the declared type, so a view with this id that is not a
      // Switch throws ClassCastException.
      Switch modItemSwitch = rootView.findViewById(id);
      if (modItemSwitch == null) {
        break missingId;
      }

      id = R.id.mod_item_title;
      TextView modItemTitle = rootView.findViewById(id);
      if (modItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemModSwitchBinding((ConstraintLayout) rootView, modItemSubTitle, modItemSwitch,
          modItemTitle);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
