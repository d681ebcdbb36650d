/*
 * Binds the item_vertical_timeline_head layout, holding the root plus a time area container and
 * two text views for date and text. inflate builds the tree, optionally attaches it, then defers
 * to bind. bind resolves the three children by id in a fixed order and fails fast on the first one
 * not found. The result holds direct references, so later access needs no further lookups.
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

import com.selvavia.shell.R;

public final class ItemVerticalTimelineHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout timeArea;

  @NonNull
  public final TextView timelineDate;

  @NonNull
  public final TextView timelineText;

  private ItemVerticalTimelineHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timeArea, @NonNull TextView timelineDate,
      @NonNull TextView timelineText) {
    this.rootView = rootView;
    this.timeArea = timeArea;
    this.timelineDate = timelineDate;
    this.timelineText = timelineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalTimelineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalTimelineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_timeline_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalTimelineHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // Every break lands after the block, so the return below is reached only when all three views
    // were found.
    missingId: {
      id = R.id.timeArea;
      ConstraintLayout timeArea = rootView.findViewById(id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.timelineDate;
      TextView timelineDate = rootView.findViewById(id);
      if (timelineDate == null) {
        break missingId;
      }

      id = R.id.timelineText;
      TextView timelineText = rootView.findViewById(id);
      if (timelineText == null) {
        break missingId;
      }

      // The root itself is not looked up by id; rootView is cast directly, and a root of another
      // type throws ClassCastException here.
      return new ItemVerticalTimelineHeadBinding((ConstraintLayout) rootView, timeArea,
          timelineDate, timelineText);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
