/*
 * Binds the fragment_game_center_list layout: a RecyclerView of games, an empty-state image and
 * text, a Group and a Guideline, all under a ConstraintLayout root. bind finds the five ids in
 * order and throws a NullPointerException naming the first missing one; otherwise it builds the
 * binding. Both inflate overloads funnel into bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentGameCenterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility also applies to the views it references in
   * the layout, so one call can show or hide several views together.
   */
  @NonNull
  public final Group gEmpty;

  /**
   * A Guideline is not drawn and only anchors constraints; moving it at runtime shifts the views
   * constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvEmpty;

  private FragmentGameCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gEmpty, @NonNull Guideline guideline, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvGames, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.gEmpty = gEmpty;
    this.guideline = guideline;
    this.ivEmpty = ivEmpty;
    this.rvGames = rvGames;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added to parent by hand when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_empty is absent, id stays at R.id.iv_empty when the block is exited, so the message
    // reports it, and rv_games and tv_empty are never looked up.
    missingId: {
      id = R.id.g_empty;
      Group gEmpty = (Group) rootView.findViewById(id);
      if (gEmpty == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = (RecyclerView) rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All five views are non-null by this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentGameCenterListBinding((ConstraintLayout) rootView, gEmpty, guideline,
          ivEmpty, rvGames, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
