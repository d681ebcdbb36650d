/*
 * Binds the item_game_detail_article layout. inflate builds the views and passes the root to bind,
 * which fetches the article RecyclerView and two TextViews by ID and stores them in final fields
 * beside the ConstraintLayout root. Lookups run in a fixed order, and the first one that finds
 * nothing aborts with a NullPointerException naming that ID, so a returned binding never holds a
 * null view.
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

public final class ItemGameDetailArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvMore;

  private ItemGameDetailArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticles, @NonNull TextView tvArticleTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvArticles = rvArticles;
    this.tvArticleTitle = tvArticleTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailArticleBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it on the missing view. For example,
      // if rv_articles and tv_article_title exist but tv_more does not, id ends as R.id.tv_more
      // and the error names it.
      id = R.id.rv_articles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemGameDetailArticleBinding((ConstraintLayout) rootView, rvArticles,
          tvArticleTitle, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
