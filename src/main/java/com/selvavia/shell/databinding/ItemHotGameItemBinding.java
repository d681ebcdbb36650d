/*
 * Wraps the hot-game row layout and keeps direct references to its ten child views, so callers
 * need not look them up again. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind. bind finds each child by id in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. When every child is found, the
 * private constructor stores them in final fields, and getRoot returns the same top view that was
 * bound.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemHotGameItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept after its cast to ConstraintLayout and handed out
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final RelativeLayout subDescContainer;

  @NonNull
  public final TextView subDescTv;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  /**
   * Looked up last, so its id is reported only when all nine earlier children were found.
   */
  @NonNull
  public final TextView tvSeq;

  private ItemHotGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull ProgressView downloadBtn, @NonNull ImageView emptyIv,
      @NonNull GameIconView gameIconIv, @NonNull LinearLayout nameContainer,
      @NonNull AppCompatTextView nameTv, @NonNull RelativeLayout subDescContainer,
      @NonNull TextView subDescTv, @NonNull TagContainerLinearLayout tagContainer,
      @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.emptyIv = emptyIv;
    this.gameIconIv = gameIconIv;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.subDescContainer = subDescContainer;
    this.subDescTv = subDescTv;
    this.tagContainer = tagContainer;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params are built for the root and it stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemHotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent but leaves the view unattached. Attaching by hand below means inflate returns the
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_hot_game_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root itself as well as its descendants, so any view whose tree holds
   * these ids can be bound.
   */
  @NonNull
  public static ItemHotGameItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // Example: if nameTv and tvSeq are both absent, the search stops at nameTv, id still holds
    // R.id.nameTv, and only that name appears in the message.
    missingId: {
      id = R.id.descTv;
      TextView descTv = (TextView) rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = (ProgressView) rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = (ImageView) rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = (GameIconView) rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = (LinearLayout) rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = (AppCompatTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subDescContainer;
      RelativeLayout subDescContainer = (RelativeLayout) rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.subDescTv;
      TextView subDescTv = (TextView) rootView.findViewById(id);
      if (subDescTv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = (TagContainerLinearLayout) rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tvSeq;
      TextView tvSeq = (TextView) rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, and only after all ten children were found.
      return new ItemHotGameItemBinding((ConstraintLayout) rootView, descTv, downloadBtn, emptyIv,
          gameIconIv, nameContainer, nameTv, subDescContainer, subDescTv, tagContainer, tvSeq);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
