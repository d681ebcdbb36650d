/*
 * Gives typed access to the views of the recycler_article_text_three_image layout, so callers do
 * not repeat lookups. Each inflate overload builds the tree from that layout and passes its root
 * to bind. bind finds all eleven required children by id. If any child is absent, it throws with
 * that id's resource name; otherwise it hands the children to the private constructor. Every field
 * is final, so an instance stays tied to the one tree it was bound from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerArticleTextThreeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of each view it
   * references, so a whole set can be shown or hidden in one call.
   */
  @NonNull
  public final Group gNumber;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final ImageView ivNumber;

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

  @NonNull
  public final View vNumberBackground;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RecyclerArticleTextThreeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gNumber, @NonNull ImageView ivCover1, @NonNull ImageView ivCover2,
      @NonNull ImageView ivCover3, @NonNull ImageView ivNumber, @NonNull TextView tvAuthor,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle, @NonNull View vNumberBackground) {
    this.rootView = rootView;
    this.gNumber = gNumber;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivNumber = ivNumber;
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
  public static RecyclerArticleTextThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to derive layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerArticleTextThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build suitable layout params
    // but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.recycler_article_text_three_image, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerArticleTextThreeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the block is left at the first null, so id holds
    // exactly the failing id; reaching the return means all eleven were found.
    missingId: {
      id = R.id.g_number;
      Group gNumber = rootView.findViewById(id);
      if (gNumber == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      ImageView ivCover1 = rootView.findViewById(id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      ImageView ivCover2 = rootView.findViewById(id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      ImageView ivCover3 = rootView.findViewById(id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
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

      // The bound view itself must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerArticleTextThreeImageBinding((ConstraintLayout) rootView, gNumber,
          ivCover1, ivCover2, ivCover3, ivNumber, tvAuthor, tvDate, tvDesc, tvNumber, tvTitle,
          vNumberBackground);
    }
    // Only the first missing id is reported: if iv_cover2 and tv_title were both absent, the block
    // breaks at iv_cover2 and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
