/*
 * Binds the item_view_image layout, whose root is a RelativeLayout holding one
 * DraggableBigImageView. inflate creates and optionally attaches the tree, then bind finds that
 * view by id or throws with the id's resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.DraggableBigImageView;
import com.selvavia.shell.R;

public final class ItemViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named viewimageIvShow while the layout id is viewimage_iv_show; the lookup in
   * bind links the two.
   */
  @NonNull
  public final DraggableBigImageView viewimageIvShow;

  private ItemViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableBigImageView viewimageIvShow) {
    this.rootView = rootView;
    this.viewimageIvShow = viewimageIvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, so callers get the root with its layout type and
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      // The only required child; when it is absent, the break below goes straight to the throw.
      id = R.id.viewimage_iv_show;
      DraggableBigImageView viewimageIvShow = rootView.findViewById(id);
      if (viewimageIvShow == null) {
        break missingId;
      }

      // Casting to RelativeLayout here means the layout root must stay that class, or bind throws
      // ClassCastException.
      return new ItemViewImageBinding((RelativeLayout) rootView, viewimageIvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
