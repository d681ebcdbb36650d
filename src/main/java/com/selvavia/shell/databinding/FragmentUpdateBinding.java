/*
 * Gives typed access to the views of the fragment_update layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up six required views by id and builds a holder of
 * final fields, or throws an error naming the first id it could not find. getRoot returns the
 * ConstraintLayout that the layout must have as its root.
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

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gEmpty;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIgnoredUpdate;

  private FragmentUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Group gEmpty,
      @NonNull Guideline guideline, @NonNull ImageView ivEmpty, @NonNull RecyclerView rvGames,
      @NonNull TextView tvEmpty, @NonNull TextView tvIgnoredUpdate) {
    this.rootView = rootView;
    this.gEmpty = gEmpty;
    this.guideline = guideline;
    this.ivEmpty = ivEmpty;
    this.rvGames = rvGames;
    this.tvEmpty = tvEmpty;
    this.tvIgnoredUpdate = tvIgnoredUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching happens
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Each break leaves id holding the id whose lookup failed, so the code after the block can
    // report it.
    missingId: {
      id = R.id.g_empty;
      Group gEmpty = rootView.findViewById(R.id.g_empty);
      if (gEmpty == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = rootView.findViewById(R.id.rv_games);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ignored_update;
      TextView tvIgnoredUpdate = rootView.findViewById(R.id.tv_ignored_update);
      if (tvIgnoredUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, gEmpty, guideline, ivEmpty,
          rvGames, tvEmpty, tvIgnoredUpdate);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
