/*
 * Inflates or binds the fragment_ignored_update_games layout, which has a ConstraintLayout root.
 * Six child views are exposed, including two ConstraintLayout helpers: a Group and a Guideline.
 * bind resolves every required ID in fixed order. It returns a binding only when all six are
 * found, and otherwise throws a NullPointerException naming the first absent ID.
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

public final class FragmentIgnoredUpdateGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references. What it
   * references is defined in the layout, not here.
   */
  @NonNull
  public final Group gEmpty;

  /**
   * A Guideline only positions constrained views and is never drawn. It still has to be present,
   * because bind treats its ID as required.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vShadow;

  /**
   * Private, so instances exist only after bind has confirmed all six views.
   */
  private FragmentIgnoredUpdateGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gEmpty, @NonNull Guideline guideline, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvGames, @NonNull TextView tvEmpty, @NonNull View vShadow) {
    this.rootView = rootView;
    this.gEmpty = gEmpty;
    this.guideline = guideline;
    this.ivEmpty = ivEmpty;
    this.rvGames = rvGames;
    this.tvEmpty = tvEmpty;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgnoredUpdateGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIgnoredUpdateGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. A true attachToParent
    // calls addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ignored_update_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgnoredUpdateGamesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path knows which view was absent.
    int id;
    // Each failed lookup breaks to the code after this block. For example, if g_empty, guideline
    // and iv_empty are found but rv_games is not, id is R.id.rv_games when the error is thrown.
    missingId: {
      id = R.id.g_empty;
      Group gEmpty = rootView.findViewById(id);
      if (gEmpty == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentIgnoredUpdateGamesBinding((ConstraintLayout) rootView, gEmpty, guideline,
          ivEmpty, rvGames, tvEmpty, vShadow);
    }
    // Resolves the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
