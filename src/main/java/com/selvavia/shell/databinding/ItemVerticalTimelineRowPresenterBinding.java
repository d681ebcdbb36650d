/*
 * Binds the item_vertical_timeline_row_presenter layout. It holds the same time area and date and
 * text views as the head layout, plus a NestHorizontalRecycleView for a horizontal row. inflate
 * creates the tree and optionally adds it to the parent before bind resolves the four children.
 * bind returns a binding only if every id resolves; otherwise it throws, reporting the id that
 * failed.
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

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class ItemVerticalTimelineRowPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestHorizontalRecycleView rowRv;

  @NonNull
  public final ConstraintLayout timeArea;

  @NonNull
  public final TextView timelineDate;

  @NonNull
  public final TextView timelineText;

  private ItemVerticalTimelineRowPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestHorizontalRecycleView rowRv, @NonNull ConstraintLayout timeArea,
      @NonNull TextView timelineDate, @NonNull TextView timelineText) {
    this.rootView = rootView;
    this.rowRv = rowRv;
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
  public static ItemVerticalTimelineRowPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalTimelineRowPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent alone decides whether the view is added,
    // and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_timeline_row_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalTimelineRowPresenterBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // Lookups go rowRv, timeArea, timelineDate, timelineText; the first null breaks out with id
    // still holding that view's id, so the later ones are never searched.
    missingId: {
      id = R.id.rowRv;
      // findViewById is generic, so if the view under this id is some other class, the assignment
      // throws ClassCastException instead of yielding null.
      NestHorizontalRecycleView rowRv = rootView.findViewById(id);
      if (rowRv == null) {
        break missingId;
      }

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

      return new ItemVerticalTimelineRowPresenterBinding((ConstraintLayout) rootView, rowRv,
          timeArea, timelineDate, timelineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a layout missing
    // one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
