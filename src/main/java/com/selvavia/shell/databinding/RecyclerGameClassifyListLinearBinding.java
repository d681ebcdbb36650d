/*
 * Holds direct references to the views of the recycler_game_classify_list_linear layout so callers
 * avoid repeated lookups. Both inflate overloads end in bind, which looks up six child views by ID
 * under the root, stops at the first one that is absent and throws, and otherwise wraps the root
 * and children in one immutable object. The root must be a ConstraintLayout because bind casts it
 * before construction, and getRoot hands that same view back.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class RecyclerGameClassifyListLinearBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract returns the exact
   * view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressView btnDownload;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private RecyclerGameClassifyListLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ProgressView btnDownload, @NonNull GameIconView ivIcon,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDownload = btnDownload;
    this.ivIcon = ivIcon;
    this.tagContainer = tagContainer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameClassifyListLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameClassifyListLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done below by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_game_classify_list_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameClassifyListLinearBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // view not found, in the order barrier, btn_download, iv_icon, tag_container, tv_description,
    // tv_name.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ProgressView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerGameClassifyListLinearBinding((ConstraintLayout) rootView, barrier,
          btnDownload, ivIcon, tagContainer, tvDescription, tvName);
    }
    // For example, with the first two views present and iv_icon absent, id is R.id.iv_icon and
    // getResourceName yields a package:id/iv_icon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
