/*
 * Binds the item_vertical_timeline_game layout and exposes its icon view and name text view as
 * public fields. Both inflate overloads funnel into bind, which looks each child up by id under
 * the given root. The binding is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first absent id.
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

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class ItemVerticalTimelineGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView nameTv;

  private ItemVerticalTimelineGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameIconView gameIconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.gameIconIv = gameIconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalTimelineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalTimelineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_timeline_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalTimelineGameBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. Lookups run gameIconIv then nameTv, so if both are absent only gameIconIv is
    // reported.
    missingId: {
      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemVerticalTimelineGameBinding((ConstraintLayout) rootView, gameIconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
