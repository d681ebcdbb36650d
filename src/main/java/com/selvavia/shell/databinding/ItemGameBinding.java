/*
 * Gives typed access to the eleven child views of the item_game layout, whose root is a
 * LinearLayout: name and description texts, an icon, a progress view, an image, a divider, a link
 * entry group and several containers. inflate creates the views and calls bind, which looks up
 * each ID in a fixed order and builds the binding only when all eleven are found. The first
 * missing ID stops the search and becomes the NullPointerException message.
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
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;
import com.selvavia.shell.search.view.LinkEntryGroup;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final View gameDivider;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final LinkEntryGroup llEntries;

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

  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ProgressView downloadBtn, @NonNull ImageView emptyIv, @NonNull View gameDivider,
      @NonNull GameIconView gameIconIv, @NonNull LinkEntryGroup llEntries,
      @NonNull LinearLayout nameContainer, @NonNull AppCompatTextView nameTv,
      @NonNull RelativeLayout subDescContainer, @NonNull TextView subDescTv,
      @NonNull TagContainerLinearLayout tagContainer) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.emptyIv = emptyIv;
    this.gameDivider = gameDivider;
    this.gameIconIv = gameIconIv;
    this.llEntries = llEntries;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.subDescContainer = subDescContainer;
    this.subDescTv = subDescTv;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent but not the flag, so the root's layout params come from parent
    // while attaching waits for the line below; true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; if emptyIv and tagContainer were both missing, the error
    // would name emptyIv because it is checked first.
    missingId: {
      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      // Field and ID names differ here and for llEntries: gameDivider is found by
      // R.id.game_divider and llEntries by R.id.ll_entries, so a renamed ID must be changed in the
      // lookup, not in the field.
      id = R.id.game_divider;
      View gameDivider = rootView.findViewById(id);
      if (gameDivider == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.ll_entries;
      LinkEntryGroup llEntries = rootView.findViewById(id);
      if (llEntries == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subDescContainer;
      RelativeLayout subDescContainer = rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.subDescTv;
      TextView subDescTv = rootView.findViewById(id);
      if (subDescTv == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eleven children exist and the
      // constructor receives no null.
      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of item_game; any other type throws
      // ClassCastException before the binding is built.
      return new ItemGameBinding((LinearLayout) rootView, descTv, downloadBtn, emptyIv, gameDivider,
          gameIconIv, llEntries, nameContainer, nameTv, subDescContainer, subDescTv, tagContainer);
    }
    // id still holds the ID of the failed lookup, for example R.id.nameTv when only nameTv is
    // absent, and getResourceName turns it into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
