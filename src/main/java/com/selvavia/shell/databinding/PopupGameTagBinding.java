/*
 * Binds the popup layout popup_game_tag. bind finds the background area, the goto image and the
 * hint text by id and keeps them with the ConstraintLayout root. Inflating and binding are
 * separate steps, so a caller with an existing tree can call bind alone. Either way, all three ids
 * must exist or construction throws.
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

import com.selvavia.shell.R;

public final class PopupGameTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the bgArea id rather than cast from the root, so the layout must contain a
   * ConstraintLayout carrying that id.
   */
  @NonNull
  public final ConstraintLayout bgArea;

  @NonNull
  public final ImageView btnGoto;

  @NonNull
  public final TextView tvTagHips;

  private PopupGameTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgArea, @NonNull ImageView btnGoto, @NonNull TextView tvTagHips) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.btnGoto = btnGoto;
    this.tvTagHips = tvTagHips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, and addView below runs only for a true flag, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGameTagBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in the order bgArea, btnGoto, tvTagHips, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.bgArea;
      ConstraintLayout bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.btnGoto;
      ImageView btnGoto = rootView.findViewById(id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.tvTagHips;
      TextView tvTagHips = rootView.findViewById(id);
      if (tvTagHips == null) {
        break missingId;
      }

      return new PopupGameTagBinding((ConstraintLayout) rootView, bgArea, btnGoto, tvTagHips);
    }
    // id at this point is the one whose lookup just returned null. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
