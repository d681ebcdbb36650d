/*
 * Binds the item_add_map layout, a list row, to typed fields: an image used as a checkbox, two
 * progress bars, a title, the row's ConstraintLayout, and separate header and footer views.
 * inflate creates a row from the layout and passes its root to bind. bind resolves all seven
 * children by id and either builds the binding or throws an exception naming the first absent id.
 * Each row therefore holds both a header and a footer view, and the binding exposes both.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ItemAddMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkboxChangeMap;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ConstraintLayout itemChangeMap;

  @NonNull
  public final View listFooter;

  @NonNull
  public final View listHeader;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mapTitle;

  private ItemAddMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkboxChangeMap,
      @NonNull ProgressBar downloadProgress, @NonNull ConstraintLayout itemChangeMap,
      @NonNull View listFooter, @NonNull View listHeader, @NonNull ProgressBar loading,
      @NonNull TextView mapTitle) {
    this.rootView = rootView;
    this.checkboxChangeMap = checkboxChangeMap;
    this.downloadProgress = downloadProgress;
    this.itemChangeMap = itemChangeMap;
    this.listFooter = listFooter;
    this.listHeader = listHeader;
    this.loading = loading;
    this.mapTitle = mapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a list container, so the caller must
    // supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent, such as the list view, gives the row matching layout params,
    // while attachToRoot stays false. With attachToParent true, the row is added by hand, and a
    // null parent would throw.
    View root = inflater.inflate(R.layout.item_add_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the first absent view; later ones are
    // never searched.
    missingId: {
      id = R.id.checkbox_change_map;
      ImageView checkboxChangeMap = rootView.findViewById(id);
      if (checkboxChangeMap == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.item_change_map;
      ConstraintLayout itemChangeMap = rootView.findViewById(id);
      if (itemChangeMap == null) {
        break missingId;
      }

      // listFooter and listHeader are typed as plain View, so any widget class with these ids
      // satisfies the lookup, but bind requires both to exist in every inflated row.
      id = R.id.list_footer;
      View listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.list_header;
      View listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map_title;
      TextView mapTitle = rootView.findViewById(id);
      if (mapTitle == null) {
        break missingId;
      }

      // The row root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemAddMapBinding((FrameLayout) rootView, checkboxChangeMap, downloadProgress,
          itemChangeMap, listFooter, listHeader, loading, mapTitle);
    }
    // For example, a row missing loading but holding the five views checked before it yields a
    // message ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
