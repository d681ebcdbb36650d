/*
 * Binds the item_vertical_timeline_space layout, whose one named child is circle. inflate builds
 * and optionally attaches the tree, then calls bind, which finds circle or throws with its
 * resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemVerticalTimelineSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup;
   * callers get no subtype-specific methods.
   */
  @NonNull
  public final View circle;

  private ItemVerticalTimelineSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalTimelineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalTimelineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_timeline_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalTimelineSpaceBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // With one lookup, the labeled block only separates the success return from the error path;
    // the id in the message is always circle.
    missingId: {
      id = R.id.circle;
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is another
      // type.
      return new ItemVerticalTimelineSpaceBinding((ConstraintLayout) rootView, circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
