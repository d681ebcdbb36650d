/*
 * Keeps direct references to the views of the item_new_game_item layout over a ConstraintLayout
 * root. It has the same fields as the my-game item binding plus ivSeq and tvSeq, eleven required
 * children in all. inflate builds the tree and hands it to bind. bind looks each child up in a
 * fixed order and throws on the first one missing, so a returned binding always has every field
 * non-null. The fields are final and set only in the private constructor.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemNewGameItemBinding implements ViewBinding {

  /**
   * Private; getRoot returns this same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final GameIconView gameIconIv;

  /**
   * Required like every other child. A layout without an ivSeq view fails in bind even if the
   * other ten lookups succeed.
   */
  @NonNull
  public final AppCompatImageView ivSeq;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final RelativeLayout subDescContainer;

  @NonNull
  public final TextView subDescTv;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  @NonNull
  public final TextView tvSeq;

  private ItemNewGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull ProgressView downloadBtn, @NonNull ImageView emptyIv,
      @NonNull GameIconView gameIconIv, @NonNull AppCompatImageView ivSeq,
      @NonNull LinearLayout nameContainer, @NonNull AppCompatTextView nameTv,
      @NonNull RelativeLayout subDescContainer, @NonNull TextView subDescTv,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.emptyIv = emptyIv;
    this.gameIconIv = gameIconIv;
    this.ivSeq = ivSeq;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.subDescContainer = subDescContainer;
    this.subDescTv = subDescTv;
    this.tagContainer = tagContainer;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent build layout params while
    // inflate still returns the inflated root; the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.item_new_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGameItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed. The code
    // after this block relies on that to build its message.
    missingId: {
      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      // ivSeq is checked between gameIconIv and nameContainer. If both ivSeq and tvSeq are
      // missing, the error names ivSeq, since tvSeq is looked up last.
      id = R.id.ivSeq;
      AppCompatImageView ivSeq = rootView.findViewById(id);
      if (ivSeq == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subDescContainer;
      RelativeLayout subDescContainer = rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.subDescTv;
      TextView subDescTv = rootView.findViewById(id);
      if (subDescTv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tvSeq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNewGameItemBinding((ConstraintLayout) rootView, descTv, downloadBtn, emptyIv,
          gameIconIv, ivSeq, nameContainer, nameTv, subDescContainer, subDescTv, tagContainer,
          tvSeq);
    }
    // Example: with only tvSeq absent, the first ten checks pass and id holds R.id.tvSeq, whose
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
