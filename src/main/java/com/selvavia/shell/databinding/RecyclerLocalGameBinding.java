/*
 * Binds the recycler_local_game layout, a ConstraintLayout row with a Barrier, a GameIconView,
 * tv_name and tv_version texts, the two tip texts, tv_uninstall with v_uninstall, and a
 * LinearLayout ll_relate_games next to a nested RecyclerView rv_related_games. inflate builds the
 * tree from the resource and always routes it through bind, so both entry points yield the same
 * fully checked holder. bind requires all ten children and keeps them in public final fields.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class RecyclerLocalGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is required like any other child, even though it only positions other views;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final LinearLayout llRelateGames;

  @NonNull
  public final RecyclerView rvRelatedGames;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipsExpand;

  @NonNull
  public final TextView tvTipsPackUp;

  @NonNull
  public final TextView tvUninstall;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so bind accepts any widget under v_uninstall without a cast.
   */
  @NonNull
  public final View vUninstall;

  private RecyclerLocalGameBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull GameIconView ivIcon, @NonNull LinearLayout llRelateGames,
      @NonNull RecyclerView rvRelatedGames, @NonNull TextView tvName,
      @NonNull TextView tvTipsExpand, @NonNull TextView tvTipsPackUp, @NonNull TextView tvUninstall,
      @NonNull TextView tvVersion, @NonNull View vUninstall) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivIcon = ivIcon;
    this.llRelateGames = llRelateGames;
    this.rvRelatedGames = rvRelatedGames;
    this.tvName = tvName;
    this.tvTipsExpand = tvTipsExpand;
    this.tvTipsPackUp = tvTipsPackUp;
    this.tvUninstall = tvUninstall;
    this.tvVersion = tvVersion;
    this.vUninstall = vUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLocalGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLocalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when the root is not attached. Attaching
    // happens only through the addView step, so a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_local_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLocalGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The ten lookups run in the order of the fields, and the first null leaves the block with id
    // still set to that view's id. For example, a layout without rv_related_games stops at the
    // fourth lookup, after barrier, iv_icon and ll_relate_games succeed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_relate_games;
      LinearLayout llRelateGames = rootView.findViewById(id);
      if (llRelateGames == null) {
        break missingId;
      }

      id = R.id.rv_related_games;
      RecyclerView rvRelatedGames = rootView.findViewById(id);
      if (rvRelatedGames == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips_expand;
      TextView tvTipsExpand = rootView.findViewById(id);
      if (tvTipsExpand == null) {
        break missingId;
      }

      id = R.id.tv_tips_pack_up;
      TextView tvTipsPackUp = rootView.findViewById(id);
      if (tvTipsPackUp == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      TextView tvUninstall = rootView.findViewById(id);
      if (tvUninstall == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_uninstall;
      View vUninstall = rootView.findViewById(id);
      if (vUninstall == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException even though every child was found.
      return new RecyclerLocalGameBinding((ConstraintLayout) rootView, barrier, ivIcon,
          llRelateGames, rvRelatedGames, tvName, tvTipsExpand, tvTipsPackUp, tvUninstall,
          tvVersion, vUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
