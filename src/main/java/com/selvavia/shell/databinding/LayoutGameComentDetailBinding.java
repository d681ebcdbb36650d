/*
 * Builds a holder of typed references to the views of layout_game_coment_detail. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then hands the
 * root to bind. bind looks up twelve ids in a fixed order and throws NullPointerException naming
 * the first one it cannot find. The ll_list and toolbar views are included layouts, so each is
 * wrapped in its own binding through that class's bind. The root must be a ConstraintLayout, since
 * bind casts it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutGameComentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final View editHide;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Holds a nested binding rather than a view; the list's own child views are reached through it.
   */
  @NonNull
  public final PieceListAlBinding llList;

  @NonNull
  public final Barrier sendBarrier;

  @NonNull
  public final PieceDefaultToolbarBinding toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CheckBox tvDislike;

  @NonNull
  public final CheckBox tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final LinearLayout tvSend;

  private LayoutGameComentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull View editHide, @NonNull EditText etComment,
      @NonNull LinearLayout llLike, @NonNull PieceListAlBinding llList,
      @NonNull Barrier sendBarrier, @NonNull PieceDefaultToolbarBinding toolbar,
      @NonNull View topDivider, @NonNull CheckBox tvDislike, @NonNull CheckBox tvLike,
      @NonNull TextView tvReply, @NonNull LinearLayout tvSend) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.editHide = editHide;
    this.etComment = etComment;
    this.llLike = llLike;
    this.llList = llList;
    this.sendBarrier = sendBarrier;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameComentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameComentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root, while false keeps it
    // detached; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_game_coment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameComentDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view not found; success
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.edit_hide;
      View editHide = rootView.findViewById(id);
      if (editHide == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_list;
      View llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for views missing inside the included
      // layout.
      PieceListAlBinding binding_llList = PieceListAlBinding.bind(llList);

      id = R.id.send_barrier;
      Barrier sendBarrier = rootView.findViewById(id);
      if (sendBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PieceDefaultToolbarBinding binding_toolbar = PieceDefaultToolbarBinding.bind(toolbar);

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      CheckBox tvDislike = rootView.findViewById(id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      CheckBox tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_send;
      LinearLayout tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type.
      return new LayoutGameComentDetailBinding((ConstraintLayout) rootView, clEdit, editHide,
          etComment, llLike, binding_llList, sendBarrier, binding_toolbar, topDivider, tvDislike,
          tvLike, tvReply, tvSend);
    }
    // getResourceName gives the full package, type and entry name of the id, so the message points
    // at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
