/*
 * Binds the layout_mod_menu views, an ImageView, a RecyclerView named listMod and a TextView, to
 * final fields that callers can use after inflation. The inflate methods build the layout and pass
 * its root to bind, which looks up iv_mod_close, list_mod and tv_mod_close in that order. bind
 * throws a NullPointerException naming the first id it cannot find, so no binding is returned with
 * a field left null.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutModMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModClose;

  @NonNull
  public final RecyclerView listMod;

  @NonNull
  public final TextView tvModClose;

  private LayoutModMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModClose,
      @NonNull RecyclerView listMod, @NonNull TextView tvModClose) {
    this.rootView = rootView;
    this.ivModClose = ivModClose;
    this.listMod = listMod;
    this.tvModClose = tvModClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mod_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break from any check reports the right id; reordering these
    // checks changes only which id is reported when several are missing.
    missingId: {
      id = R.id.iv_mod_close;
      ImageView ivModClose = rootView.findViewById(id);
      if (ivModClose == null) {
        break missingId;
      }

      id = R.id.list_mod;
      RecyclerView listMod = rootView.findViewById(id);
      if (listMod == null) {
        break missingId;
      }

      id = R.id.tv_mod_close;
      TextView tvModClose = rootView.findViewById(id);
      if (tvModClose == null) {
        break missingId;
      }

      // The three views are stored exactly as found; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutModMenuBinding((ConstraintLayout) rootView, ivModClose, listMod, tvModClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
