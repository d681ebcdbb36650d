/*
 * Holds typed references to one item layout: its root ConstraintLayout and four child views, two
 * of them text views. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by id and builds the holder, or throws an exception that names the first id
 * it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NonScrollingTextView;
import com.selvavia.shell.R;

public final class ItemBigEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final View line;

  @NonNull
  public final NonScrollingTextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemBigEventBinding(@NonNull ConstraintLayout rootView, @NonNull View block,
      @NonNull View line, @NonNull NonScrollingTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.block = block;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params in the XML are not applied, and attaching the
    // view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching happens in the next step so that this call returns the item root rather than the
    // parent. A true flag with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.item_big_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvContent;
      NonScrollingTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBigEventBinding((ConstraintLayout) rootView, block, line, tvContent, tvTime);
    }
    // When the block exits, id still holds the last id tried. For example, a layout that has block
    // but lacks line reports line's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
