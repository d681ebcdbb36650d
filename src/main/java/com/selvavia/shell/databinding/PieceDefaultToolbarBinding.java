/*
 * Wraps the toolbar layout piece_default_toolbar by inflating the view tree and handing it to
 * bind. bind looks up the back container, title text, space and status bar by id and stores them
 * in final fields next to the ConstraintLayout root. Both inflate overloads end in bind, so a
 * layout missing any of the four ids fails when the binding is created rather than later at first
 * use.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class PieceDefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView defaultToolbarTitleTv;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarView statusBar;

  private PieceDefaultToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer, @NonNull TextView defaultToolbarTitleTv,
      @NonNull Space space, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    this.space = space;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the root is bound before it joins any parent, while a
    // given parent still supplies the layout params. If attachToParent is true, parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.piece_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceDefaultToolbarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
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

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new PieceDefaultToolbarBinding((ConstraintLayout) rootView, defaultToolbarBackContainer,
          defaultToolbarTitleTv, space, statusBar);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
