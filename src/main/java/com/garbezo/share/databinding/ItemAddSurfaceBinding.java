/*
 * Gives typed handles to the views of the item_add_surface layout: a button, an icon image, a
 * fallback icon container, two text views and a progress bar. Both inflate overloads lead into
 * bind. bind finds each view by id under the root and stores them in one holder whose fields never
 * change. Callers then read the public fields instead of calling findViewById again.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemAddSurfaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemAdd;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ConstraintLayout itemIconDefault;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar itemProgress;

  private ItemAddSurfaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button itemAdd,
      @NonNull ImageView itemIcon, @NonNull ConstraintLayout itemIconDefault,
      @NonNull TextView itemIndex, @NonNull TextView itemName, @NonNull ProgressBar itemProgress) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemIcon = itemIcon;
    this.itemIconDefault = itemIconDefault;
    this.itemIndex = itemIndex;
    this.itemName = itemName;
    this.itemProgress = itemProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view. With no parent, the root gets no layout params from a container
    // and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here every time, so the inflater never attaches the view itself. parent is
    // still passed so the root's layout attributes are resolved against it. When attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_add_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSurfaceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that view's id. The
    // error therefore names the first missing view in this order: itemAdd, itemIcon,
    // itemIconDefault, itemIndex, itemName, itemProgress.
    missingId: {
      id = R.id.itemAdd;
      Button itemAdd = rootView.findViewById(id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemIconDefault;
      ConstraintLayout itemIconDefault = rootView.findViewById(id);
      if (itemIconDefault == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = rootView.findViewById(id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemProgress;
      ProgressBar itemProgress = rootView.findViewById(id);
      if (itemProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAddSurfaceBinding((ConstraintLayout) rootView, itemAdd, itemIcon,
          itemIconDefault, itemIndex, itemName, itemProgress);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, of the
    // form package:id/itemProgress, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
