/*
 * Binds the recycler_my_appointed layout, a ConstraintLayout row with a GameIconView, a
 * ProgressView pv_download with a companion v_download view, a TagContainerLinearLayout, and
 * tv_name and tv_version texts. inflate creates the views and passes the root to bind. bind finds
 * the six children in order and, only when all are present, returns a holder that exposes them as
 * non-null final fields alongside the root from getRoot.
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

public final class RecyclerMyAppointedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ProgressView pvDownload;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vDownload;

  private RecyclerMyAppointedBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameIconView ivIcon, @NonNull ProgressView pvDownload,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull TextView tvName,
      @NonNull TextView tvVersion, @NonNull View vDownload) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pvDownload = pvDownload;
    this.tagContainer = tagContainer;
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
  public static RecyclerMyAppointedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached and with no parent, so the caller must add getRoot() to a
    // container, and the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMyAppointedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params for that parent. The
    // addView below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_my_appointed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMyAppointedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Order matters only for reporting: if both tag_container and tv_version are missing, the
    // block exits at tag_container, and that is the name in the message.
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

      return new RecyclerMyAppointedBinding((ConstraintLayout) rootView, ivIcon, pvDownload,
          tagContainer, tvName, tvVersion, vDownload);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than a number. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
