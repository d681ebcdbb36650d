/*
 * Binds the article row recycler_article_text_image. Besides the four article texts, it holds a
 * cover image, a space, and a number badge made of an image, a text, a background view and a
 * ConstraintLayout Group. bind resolves all ten ids in a fixed order and throws on the first one
 * missing, so this class and the layout must keep the same set of ids. Each badge part is exposed
 * as its own field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerArticleTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to whichever views it references in
   * the layout.
   */
  @NonNull
  public final Group gNumber;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vNumberBackground;

  private RecyclerArticleTextImageBinding(@NonNull ConstraintLayout rootView, @NonNull Group gNumber,
      @NonNull ImageView ivCover, @NonNull ImageView ivNumber, @NonNull Space space,
      @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull View vNumberBackground) {
    this.rootView = rootView;
    this.gNumber = gNumber;
    this.ivCover = ivCover;
    this.ivNumber = ivNumber;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.vNumberBackground = vNumberBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerArticleTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerArticleTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the parent, when given, only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_article_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerArticleTextImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Ten lookups in field order. Each assignment to id comes before its findViewById, so the
    // error path always sees the id that failed.
    missingId: {
      id = R.id.g_number;
      Group gNumber = rootView.findViewById(id);
      if (gNumber == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      // Shares the id name space with the toolbar piece, but the search covers only this row's
      // view tree.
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

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_number_background;
      View vNumberBackground = rootView.findViewById(id);
      if (vNumberBackground == null) {
        break missingId;
      }

      // All ten views were found. The cast requires the layout's top view to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new RecyclerArticleTextImageBinding((ConstraintLayout) rootView, gNumber, ivCover,
          ivNumber, space, tvAuthor, tvDate, tvDesc, tvNumber, tvTitle, vNumberBackground);
    }
    // Example: a layout missing both iv_number and tv_desc reports only iv_number, because the
    // block exits at the first null and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
