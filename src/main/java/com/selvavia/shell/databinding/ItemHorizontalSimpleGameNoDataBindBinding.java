/*
 * Holds typed references to a small game entry: an icon view, a name label, a tag text view and a
 * second label. The root ConstraintLayout is also exposed as cardView. inflate builds the tree and
 * hands it to bind. bind looks up each child by id and either constructs the holder or throws,
 * naming the first id it did not find.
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

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.tag.BusinessTagTextView;
import com.selvavia.shell.R;

public final class ItemHorizontalSimpleGameNoDataBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root once and passes it for both, so cardView and
   * getRoot give back one view.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final BusinessTagTextView tvBusinessTag;

  @NonNull
  public final TextView tvGuideLine;

  private ItemHorizontalSimpleGameNoDataBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull GameIconView gameIconIv,
      @NonNull TextView nameTv, @NonNull BusinessTagTextView tvBusinessTag,
      @NonNull TextView tvGuideLine) {
    // Both rootView and cardView receive the same cast root, so changes made through either one
    // show on the same view.
    this.rootView = rootView;
    this.cardView = cardView;
    this.gameIconIv = gameIconIv;
    this.nameTv = nameTv;
    this.tvBusinessTag = tvBusinessTag;
    this.tvGuideLine = tvGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalSimpleGameNoDataBindBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSimpleGameNoDataBindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_simple_game_no_data_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException before any id is checked. The lookups then run gameIconIv, nameTv,
   * tv_business_tag and tv_guide_line, in that order.
   */
  @NonNull
  public static ItemHorizontalSimpleGameNoDataBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    ConstraintLayout cardView = (ConstraintLayout) rootView;

    int id;
    // If tv_business_tag and tv_guide_line are both absent, the break happens at tv_business_tag,
    // and only that name reaches the message.
    missingId: {
      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_business_tag;
      BusinessTagTextView tvBusinessTag = rootView.findViewById(id);
      if (tvBusinessTag == null) {
        break missingId;
      }

      id = R.id.tv_guide_line;
      TextView tvGuideLine = rootView.findViewById(id);
      if (tvGuideLine == null) {
        break missingId;
      }

      return new ItemHorizontalSimpleGameNoDataBindBinding((ConstraintLayout) rootView, cardView,
          gameIconIv, nameTv, tvBusinessTag, tvGuideLine);
    }
    // The resource name, not the raw int, goes into the message, so the error reads as the
    // layout's own id text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
