/*
 * Holds typed references to a game card layout: background and spacer views, a game icon, a name
 * text in its container, a sub-description text in its container, and a tag container. Both
 * inflate overloads build the view and pass it to bind. bind resolves ten ids in a fixed order and
 * returns the holder only when every one exists. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.shell.R;

public final class ItemCardLaneCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgArea;

  @NonNull
  public final View blockFirst;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout subDescContainer;

  @NonNull
  public final TextView subDescTv;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  /**
   * The constructor is private, so an instance comes only from bind, after every view has been
   * checked as non-null.
   */
  private ItemCardLaneCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bgArea,
      @NonNull View blockFirst, @NonNull ConstraintLayout gameContainer,
      @NonNull GameIconView gameIconIv, @NonNull LinearLayout nameContainer,
      @NonNull AppCompatTextView nameTv, @NonNull View space,
      @NonNull LinearLayout subDescContainer, @NonNull TextView subDescTv,
      @NonNull TagContainerLinearLayout tagContainer) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.blockFirst = blockFirst;
    this.gameContainer = gameContainer;
    this.gameIconIv = gameIconIv;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.space = space;
    this.subDescContainer = subDescContainer;
    this.subDescTv = subDescTv;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLaneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLaneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the item root. The
    // separate addView step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_lane_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLaneCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from bgArea through tagContainer and cover the root and its descendants. When
    // views are missing, only the earliest one in this order reaches the error.
    missingId: {
      id = R.id.bgArea;
      View bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.blockFirst;
      View blockFirst = rootView.findViewById(id);
      if (blockFirst == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      ConstraintLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      // nameTv is typed AppCompatTextView, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.nameTv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subDescContainer;
      LinearLayout subDescContainer = rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.subDescTv;
      TextView subDescTv = rootView.findViewById(id);
      if (subDescTv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCardLaneCardBinding((ConstraintLayout) rootView, bgArea, blockFirst,
          gameContainer, gameIconIv, nameContainer, nameTv, space, subDescContainer, subDescTv,
          tagContainer);
    }
    // For example, if bgArea through nameTv exist but space does not, id is R.id.space and the
    // exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
