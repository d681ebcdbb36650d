/*
 * Binds the recycler_game_detail_article_text layout: three TextViews for date, description and
 * title plus a divider View, all under a ConstraintLayout root. Inflation passes through bind,
 * which finds the four children in declaration order and throws on the first one that is absent,
 * so a returned object never holds a null view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerGameDetailArticleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private RecyclerGameDetailArticleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameDetailArticleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflation without a parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameDetailArticleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent happens only through the explicit addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.recycler_game_detail_article_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameDetailArticleTextBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the missing view, e.g.
    // R.id.tv_desc when tv_date exists but tv_desc does not.
    missingId: {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new RecyclerGameDetailArticleTextBinding((ConstraintLayout) rootView, tvDate, tvDesc,
          tvTitle, vLine);
    }
    // getResourceName turns the int ID into a readable name, so the exception message identifies
    // the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
