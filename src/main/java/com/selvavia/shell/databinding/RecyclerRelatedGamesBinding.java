/*
 * Binds the recycler_related_games layout, a ConstraintLayout row with a GameIconView, a
 * ProgressView pv_download with a companion v_download view, a TagContainerLinearLayout, and
 * tv_hot, tv_name and tv_version texts. Both inflate overloads end in bind, which resolves the
 * seven children against the root and builds one holder. A holder exists only when every child was
 * found, so its fields are never null.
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
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class RecyclerRelatedGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ProgressView pvDownload;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  /**
   * Required like the others, so a layout without tv_hot cannot be bound by this class.
   */
  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vDownload;

  private RecyclerRelatedGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameIconView ivIcon, @NonNull ProgressView pvDownload,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull TextView tvHot,
      @NonNull TextView tvName, @NonNull TextView tvVersion, @NonNull View vDownload) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pvDownload = pvDownload;
    this.tagContainer = tagContainer;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.vDownload = vDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRelatedGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRelatedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. When attachToParent is true the parent gets it
    // through addView, so that combination needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_related_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRelatedGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup ends the block with id left on that view. For example, with iv_icon,
    // pv_download and tag_container present but tv_hot absent, id is R.id.tv_hot when control
    // reaches the lookup of its name.
    missingId: {
      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pv_download;
      ProgressView pvDownload = rootView.findViewById(id);
      if (pvDownload == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_download;
      View vDownload = rootView.findViewById(id);
      if (vDownload == null) {
        break missingId;
      }

      return new RecyclerRelatedGamesBinding((ConstraintLayout) rootView, ivIcon, pvDownload,
          tagContainer, tvHot, tvName, tvVersion, vDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
