/*
 * Holds typed references to the views of the update-info row layout: a ConstraintLayout root, an
 * ExpandableTextView and three TextViews. Both inflate methods load the layout and pass its root
 * to bind. bind finds each child by id in a fixed order and either builds the holder or throws,
 * and the final fields keep the views found at bind time.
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

import com.lg.common.widget.ExpandableTextView;
import com.selvavia.shell.R;

public final class ItemGameDetailUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionDate;

  private ItemGameDetailUpdateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView contentTv, @NonNull TextView titleTv,
      @NonNull TextView tvNewVersion, @NonNull TextView tvNewVersionDate) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionDate = tvNewVersionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and inflate returns the
    // layout root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_game_detail_update_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailUpdateInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still holding the id just tried, so the message below
    // names that view; for example, if contentTv is found but titleTv is not, the titleTv resource
    // is reported.
    missingId: {
      id = R.id.contentTv;
      ExpandableTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersionDate;
      TextView tvNewVersionDate = rootView.findViewById(id);
      if (tvNewVersionDate == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemGameDetailUpdateInfoBinding((ConstraintLayout) rootView, contentTv, titleTv,
          tvNewVersion, tvNewVersionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
