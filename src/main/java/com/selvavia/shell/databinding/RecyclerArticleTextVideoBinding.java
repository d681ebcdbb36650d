/*
 * Gives typed access to the views of the recycler_article_text_video layout. inflate creates the
 * tree and defers to bind, which resolves seven required children by id in a fixed order. It stops
 * at the first missing child and throws a NullPointerException naming that id. When all are
 * present, it builds the instance around the ConstraintLayout root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerArticleTextVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayerViewContainer;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private RecyclerArticleTextVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayerViewContainer, @NonNull ImageView ivVideoThumb,
      @NonNull Space space, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPlayerViewContainer = flPlayerViewContainer;
    this.ivVideoThumb = ivVideoThumb;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerArticleTextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerArticleTextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attaching happens separately through
    // addView.
    View root = inflater.inflate(R.layout.recycler_article_text_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerArticleTextVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call, so construction happens only when all
    // seven lookups return non-null.
    missingId: {
      id = R.id.fl_player_view_container;
      FrameLayout flPlayerViewContainer = rootView.findViewById(id);
      if (flPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new RecyclerArticleTextVideoBinding((ConstraintLayout) rootView, flPlayerViewContainer,
          ivVideoThumb, space, tvAuthor, tvDate, tvDesc, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that single view rather than
    // every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
