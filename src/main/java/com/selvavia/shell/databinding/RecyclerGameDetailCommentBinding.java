/*
 * Binds the recycler_game_detail_comment layout, which combines a card container, a title row, two
 * sort TextViews, a my-comment title, a no-comment text and an included comment layout. bind looks
 * up each child by ID. The included view is handed to LayoutGameDetailCommentBinding.bind, and the
 * object that call returns is kept in place of the raw view. Construction happens only after all
 * seven lookups succeed; otherwise the first missing ID is reported.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerGameDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCommentContainer;

  /**
   * Holds the object returned by LayoutGameDetailCommentBinding.bind for the include_comment view,
   * rather than that view itself.
   */
  @NonNull
  public final LayoutGameDetailCommentBinding includeComment;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDefaultSort;

  @NonNull
  public final TextView tvLatestSort;

  @NonNull
  public final TextView tvMyCommentTitle;

  @NonNull
  public final TextView tvNoComment;

  private RecyclerGameDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCommentContainer, @NonNull LayoutGameDetailCommentBinding includeComment,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDefaultSort,
      @NonNull TextView tvLatestSort, @NonNull TextView tvMyCommentTitle,
      @NonNull TextView tvNoComment) {
    this.rootView = rootView;
    this.cvCommentContainer = cvCommentContainer;
    this.includeComment = includeComment;
    this.llTitle = llTitle;
    this.tvDefaultSort = tvDefaultSort;
    this.tvLatestSort = tvLatestSort;
    this.tvMyCommentTitle = tvMyCommentTitle;
    this.tvNoComment = tvNoComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so callers place getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.recycler_game_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_comment_container;
      CardView cvCommentContainer = rootView.findViewById(id);
      if (cvCommentContainer == null) {
        break missingId;
      }

      id = R.id.include_comment;
      // Looked up as a plain View since it is only passed on to the nested bind call.
      View includeComment = rootView.findViewById(id);
      if (includeComment == null) {
        break missingId;
      }
      // The nested bind runs before ll_title and the later views are checked, so it executes even
      // when one of them turns out to be missing. An exception it throws leaves this method
      // directly, without the message built below.
      LayoutGameDetailCommentBinding binding_includeComment = LayoutGameDetailCommentBinding.bind(includeComment);

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_default_sort;
      TextView tvDefaultSort = rootView.findViewById(id);
      if (tvDefaultSort == null) {
        break missingId;
      }

      id = R.id.tv_latest_sort;
      TextView tvLatestSort = rootView.findViewById(id);
      if (tvLatestSort == null) {
        break missingId;
      }

      id = R.id.tv_my_comment_title;
      TextView tvMyCommentTitle = rootView.findViewById(id);
      if (tvMyCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      return new RecyclerGameDetailCommentBinding((ConstraintLayout) rootView, cvCommentContainer,
          binding_includeComment, llTitle, tvDefaultSort, tvLatestSort, tvMyCommentTitle,
          tvNoComment);
    }
    // With cv_comment_container and include_comment present but ll_title absent, id is
    // R.id.ll_title when the break lands here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
