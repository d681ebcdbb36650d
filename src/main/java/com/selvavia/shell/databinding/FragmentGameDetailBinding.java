/*
 * Holds direct references to the views of the fragment_game_detail layout, including a nested
 * binding for its included error container. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, then calls bind. bind looks up each required id in order.
 * It either returns a binding holding all of them or throws a NullPointerException naming the
 * first id it cannot find. No field changes after construction.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView defaultToolbarTitleTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final RelativeLayout downloadBtnContainer;

  /**
   * A binding rather than a view: built by PieceListErrorAlBinding.bind from the view found under
   * R.id.errorContainer.
   */
  @NonNull
  public final PieceListErrorAlBinding errorContainer;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final View vDivider;

  private FragmentGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer,
      @NonNull TextView defaultToolbarTitleTv, @NonNull ProgressView downloadBtn,
      @NonNull RelativeLayout downloadBtnContainer, @NonNull PieceListErrorAlBinding errorContainer,
      @NonNull GameIconView iconIv, @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolbarContainer, @NonNull View vDivider) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    this.downloadBtn = downloadBtn;
    this.downloadBtnContainer = downloadBtnContainer;
    this.errorContainer = errorContainer;
    this.iconIv = iconIv;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.toolbarContainer = toolbarContainer;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind can
    // cast. When attachToParent is true the root is added by hand afterwards, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching. Breaking out of the labelled block therefore
    // leaves id naming the view that was missing.
    missingId: {
      id = R.id.defaultToolbarBackContainer;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(id);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbarTitleTv;
      TextView defaultToolbarTitleTv = rootView.findViewById(id);
      if (defaultToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtnContainer;
      RelativeLayout downloadBtnContainer = rootView.findViewById(id);
      if (downloadBtnContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the later ids such as iconIv are
      // checked.
      PieceListErrorAlBinding binderrorContainer = PieceListErrorAlBinding.bind(errorContainer);

      id = R.id.iconIv;
      GameIconView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Passing a root of another type
      // throws ClassCastException once every id has been found.
      return new FragmentGameDetailBinding((RelativeLayout) rootView, defaultToolbarBackContainer,
          defaultToolbarTitleTv, downloadBtn, downloadBtnContainer, binderrorContainer, iconIv,
          ivArrow, recyclerView, toolbarContainer, vDivider);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing ivArrow
    // yields a message ending in the full name of the ivArrow id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
