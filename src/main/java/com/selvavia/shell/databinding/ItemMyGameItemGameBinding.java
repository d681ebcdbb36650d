/*
 * Keeps direct references to the views of the item_my_game_item_game layout, so callers reach them
 * without repeating lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the nine required children in a fixed order and fails on the first one it cannot find.
 * The root must be a LinearLayout, and every field is set once in the private constructor.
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

public final class ItemMyGameItemGameBinding implements ViewBinding {

  /**
   * Private; callers get it only through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ItemMyGameItemGameBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ProgressView downloadBtn, @NonNull ImageView emptyIv,
      @NonNull GameIconView gameIconIv, @NonNull LinearLayout nameContainer,
      @NonNull AppCompatTextView nameTv, @NonNull RelativeLayout subDescContainer,
      @NonNull TextView subDescTv, @NonNull TagContainerLinearLayout tagContainer) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. With attachToParent false, inflate
    // returns the inflated root rather than the parent, so bind gets the right view, and attaching
    // is done here by hand.
    View root = inflater.inflate(R.layout.item_my_game_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameItemGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before breaking out on a null result. After the block, id
    // therefore names the view that was missing. Only the first missing view, in this order, is
    // ever reported.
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

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemMyGameItemGameBinding((LinearLayout) rootView, descTv, downloadBtn, emptyIv,
          gameIconIv, nameContainer, nameTv, subDescContainer, subDescTv, tagContainer);
    }
    // Example: if nameTv is absent, id still holds R.id.nameTv, so the message ends with its
    // resource name in package:id/nameTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
