/*
 * Wraps the dialog_clash_tip layout: either inflate overload builds the view tree and passes it to
 * bind, and bind can also take a tree that is already inflated. bind looks up ten child views by
 * id and stores them in public final fields, so callers use them without their own lookups. If any
 * id is absent, bind throws instead of returning a partial binding. getRoot returns the same
 * top-level view that bind received, which must be a FrameLayout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.shell.R;

public final class DialogClashTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgArea;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * view.
   */
  private DialogClashTipBinding(@NonNull FrameLayout rootView, @NonNull View bgArea,
      @NonNull ConstraintLayout clGame, @NonNull RelativeLayout closeContainer,
      @NonNull TextView confirmTv, @NonNull TextView contentTv, @NonNull GameIconView gameIconIv,
      @NonNull TextView nameTv, @NonNull TextView sizeTv,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.clGame = clGame;
    this.closeContainer = closeContainer;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.gameIconIv = gameIconIv;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.tagContainer = tagContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClashTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added anywhere,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClashTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root,
    // while attachToRoot stays false so the returned view is the layout's own root. Attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_clash_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClashTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its id first, so a break leaves the block with id naming exactly that
    // view. For example, if cl_game is missing, bg_area passes, id holds R.id.cl_game, and the
    // eight later views are never searched.
    missingId: {
      id = R.id.bg_area;
      View bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.cl_game;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // ConstraintLayout here. A view with this id but another class throws ClassCastException
      // before the null check.
      ConstraintLayout clGame = rootView.findViewById(id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      RelativeLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new DialogClashTipBinding((FrameLayout) rootView, bgArea, clGame, closeContainer,
          confirmTv, contentTv, gameIconIv, nameTv, sizeTv, tagContainer, titleTv);
    }
    // getResourceName gives the full package:id/entry form, so the message ends in id/cl_game in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
