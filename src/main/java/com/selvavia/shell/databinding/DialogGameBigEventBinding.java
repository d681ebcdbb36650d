/*
 * Binds the dialog_game_big_event layout: a ConstraintLayout root holding a nested
 * ConstraintLayout cardBg, a RecyclerView and three text views. inflate creates the tree and hands
 * it to bind. bind resolves each child in turn and throws if any is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogGameBigEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * cardBg is a second ConstraintLayout inside the root, separate from the rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cardBg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitleEventContent;

  @NonNull
  public final TextView tvTitleUpdateTime;

  private DialogGameBigEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull ConstraintLayout cardBg, @NonNull RecyclerView recycleView,
      @NonNull TextView tvTitleEventContent, @NonNull TextView tvTitleUpdateTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardBg = cardBg;
    this.recycleView = recycleView;
    this.tvTitleEventContent = tvTitleEventContent;
    this.tvTitleUpdateTime = tvTitleUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, addView does it, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_game_big_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBigEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnClose, cardBg, recycleView, tvTitleEventContent, tvTitleUpdateTime. id follows
    // them, so the exception reports the first missing one.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardBg;
      ConstraintLayout cardBg = rootView.findViewById(id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // A view with id recycleView that is not a RecyclerView throws ClassCastException on this
      // assignment rather than breaking out.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvTitleEventContent;
      TextView tvTitleEventContent = rootView.findViewById(id);
      if (tvTitleEventContent == null) {
        break missingId;
      }

      id = R.id.tvTitleUpdateTime;
      TextView tvTitleUpdateTime = rootView.findViewById(id);
      if (tvTitleUpdateTime == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout root element; all five children are known to
      // be non-null by now.
      return new DialogGameBigEventBinding((ConstraintLayout) rootView, btnClose, cardBg,
          recycleView, tvTitleEventContent, tvTitleUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
