/*
 * Gives typed access to the three text views of the dialog_give_up_update layout, rooted at a
 * FrameLayout. Both inflate overloads lead into bind. bind looks up contentTv, quitTv and updateTv
 * in that order. It either returns a binding with all three set or throws, naming the first id it
 * could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogGiveUpUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView quitTv;

  @NonNull
  public final TextView updateTv;

  private DialogGiveUpUpdateBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView quitTv, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.quitTv = quitTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveUpUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveUpUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_give_up_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveUpUpdateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.quitTv;
      TextView quitTv = rootView.findViewById(id);
      if (quitTv == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new DialogGiveUpUpdateBinding((FrameLayout) rootView, contentTv, quitTv, updateTv);
    }
    // If only updateTv is missing, id is R.id.updateTv here and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
