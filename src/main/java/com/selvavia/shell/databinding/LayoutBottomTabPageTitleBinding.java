/*
 * Binds the bottom-tab page title layout, whose root is a Toolbar, to typed references of its
 * children, including a nested binding for the included title layout. inflate builds the view tree
 * and hands it to bind. bind looks up each required child in a fixed order and either returns a
 * binding holding them all or throws when one is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class LayoutBottomTabPageTitleBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field, since bind passes the cast root for both.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * A separate binding built by LayoutTitleWithoutDownloadHintBinding.bind over the included view,
   * not the included view itself.
   */
  @NonNull
  public final LayoutTitleWithoutDownloadHintBinding includeTitle;

  @NonNull
  public final LottieAnimationView lavDownloadCenter;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDownloadCenter;

  private LayoutBottomTabPageTitleBinding(@NonNull Toolbar rootView,
      @NonNull LayoutTitleWithoutDownloadHintBinding includeTitle,
      @NonNull LottieAnimationView lavDownloadCenter, @NonNull StatusBarView statusBarView,
      @NonNull Toolbar toolbar, @NonNull View topContainer, @NonNull TextView tvTitle,
      @NonNull View vDot, @NonNull View vDownloadCenter) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.lavDownloadCenter = lavDownloadCenter;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
    this.vDownloadCenter = vDownloadCenter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false lets the parent's layout params apply to the
    // root, while attachment is done by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bottom_tab_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabPageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out on a null leaves id naming the
    // missing view; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleWithoutDownloadHintBinding binding_includeTitle = LayoutTitleWithoutDownloadHintBinding.bind(includeTitle);

      id = R.id.lav_download_center;
      LottieAnimationView lavDownloadCenter = rootView.findViewById(id);
      if (lavDownloadCenter == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The toolbar is the root itself, so no lookup is made, and a root that is not a Toolbar
      // fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.topContainer;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_download_center;
      View vDownloadCenter = rootView.findViewById(id);
      if (vDownloadCenter == null) {
        break missingId;
      }

      return new LayoutBottomTabPageTitleBinding((Toolbar) rootView, binding_includeTitle,
          lavDownloadCenter, statusBarView, toolbar, topContainer, tvTitle, vDot, vDownloadCenter);
    }
    // Turns the int id into its resource name, such as one ending in id/tv_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
