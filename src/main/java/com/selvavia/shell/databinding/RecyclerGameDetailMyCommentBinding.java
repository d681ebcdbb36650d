/*
 * Binds the recycler_game_detail_my_comment layout under a ConstraintLayout root: a no-comment
 * ConstraintLayout with an avatar, a CustomRatingBar, a more ImageView, two TextViews and an
 * included comment layout. bind resolves these seven children by ID in a fixed order, turning the
 * included view into a LayoutGameDetailCommentBinding on the way. It constructs the object only
 * when every lookup succeeded; a missing ID ends in a NullPointerException naming it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.core.widget.CustomRatingBar;
import com.selvavia.shell.R;

public final class RecyclerGameDetailMyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. Unlike the root, it is found by findViewById and
   * can be absent, which bind reports.
   */
  @NonNull
  public final ConstraintLayout cLNoComment;

  @NonNull
  public final CustomRatingBar customRatingBar;

  /**
   * Stores the result of LayoutGameDetailCommentBinding.bind on the include_comment view, not the
   * view itself.
   */
  @NonNull
  public final LayoutGameDetailCommentBinding includeComment;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeableImageView ivNoCommentAvatar;

  @NonNull
  public final TextView tvMyCommentTitle;

  @NonNull
  public final TextView tvPokeStar;

  private RecyclerGameDetailMyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLNoComment, @NonNull CustomRatingBar customRatingBar,
      @NonNull LayoutGameDetailCommentBinding includeComment, @NonNull ImageView ivMore,
      @NonNull ShapeableImageView ivNoCommentAvatar, @NonNull TextView tvMyCommentTitle,
      @NonNull TextView tvPokeStar) {
    this.rootView = rootView;
    this.cLNoComment = cLNoComment;
    this.customRatingBar = customRatingBar;
    this.includeComment = includeComment;
    this.ivMore = ivMore;
    this.ivNoCommentAvatar = ivNoCommentAvatar;
    this.tvMyCommentTitle = tvMyCommentTitle;
    this.tvPokeStar = tvPokeStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameDetailMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameDetailMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Adding to parent
    // happens below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_game_detail_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameDetailMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each findViewById keeps it pointing at the lookup in progress, so a
    // break reports the right view. The order is cL_no_comment, custom_rating_bar,
    // include_comment, iv_more, iv_no_comment_avatar, tv_my_comment_title, tv_poke_star.
    missingId: {
      id = R.id.cL_no_comment;
      ConstraintLayout cLNoComment = rootView.findViewById(id);
      if (cLNoComment == null) {
        break missingId;
      }

      id = R.id.custom_rating_bar;
      CustomRatingBar customRatingBar = rootView.findViewById(id);
      if (customRatingBar == null) {
        break missingId;
      }

      id = R.id.include_comment;
      View includeComment = rootView.findViewById(id);
      if (includeComment == null) {
        break missingId;
      }
      // Runs before iv_more and the rest are found, so the nested bind executes even if a later
      // view is missing. Its own exceptions bypass the missing-ID message.
      LayoutGameDetailCommentBinding binding_includeComment = LayoutGameDetailCommentBinding.bind(includeComment);

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_no_comment_avatar;
      ShapeableImageView ivNoCommentAvatar = rootView.findViewById(id);
      if (ivNoCommentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_my_comment_title;
      TextView tvMyCommentTitle = rootView.findViewById(id);
      if (tvMyCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_poke_star;
      TextView tvPokeStar = rootView.findViewById(id);
      if (tvPokeStar == null) {
        break missingId;
      }

      return new RecyclerGameDetailMyCommentBinding((ConstraintLayout) rootView, cLNoComment,
          customRatingBar, binding_includeComment, ivMore, ivNoCommentAvatar, tvMyCommentTitle,
          tvPokeStar);
    }
    // For example, with all views but tv_poke_star present, id stays R.id.tv_poke_star and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
