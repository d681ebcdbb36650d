/*
 * Binds the dialog_game_comment_tips layout, a LinearLayout root with two text views. inflate
 * builds the tree and bind looks up both, returning a binding only when both exist.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogGameCommentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeeComment;

  private DialogGameCommentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvSeeComment) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSeeComment = tvSeeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point. Attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_comment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCommentTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are snake case, tv_content and tv_see_comment, while the fields are
      // tvContent and tvSeeComment. Renaming an id in the layout requires updating these lookups.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_see_comment;
      TextView tvSeeComment = rootView.findViewById(id);
      if (tvSeeComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGameCommentTipsBinding((LinearLayout) rootView, tvContent, tvSeeComment);
    }
    // When a lookup failed, id names it; for example, tv_see_comment is reported if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
