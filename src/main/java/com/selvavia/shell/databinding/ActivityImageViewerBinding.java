/*
 * Wraps the activity_image_viewer layout, rooted in a RelativeLayout, and exposes a background
 * view, an image indicator text, a mask layout, a NavigationBarView, a save text and an
 * SdgViewPager. Both inflate overloads end in bind, which checks the six ids in a fixed order and
 * stops at the first one not found, so a binding exists only when every view was located.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.NavigationBarView;
import com.selvavia.core.widget.SdgViewPager;
import com.selvavia.shell.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView imageIndicatorTv;

  @NonNull
  public final LinearLayout imageMask;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final SdgViewPager viewPager;

  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull TextView imageIndicatorTv,
      @NonNull LinearLayout imageMask, @NonNull NavigationBarView navigationView,
      @NonNull TextView tvSave, @NonNull SdgViewPager viewPager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageIndicatorTv = imageIndicatorTv;
    this.imageMask = imageMask;
    this.navigationView = navigationView;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup records its id before searching; for example, if backgroundView and
    // imageIndicatorTv are found but imageMask is not, id still equals R.id.imageMask when the
    // break lands below.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imageIndicatorTv;
      TextView imageIndicatorTv = rootView.findViewById(R.id.imageIndicatorTv);
      if (imageIndicatorTv == null) {
        break missingId;
      }

      id = R.id.imageMask;
      LinearLayout imageMask = rootView.findViewById(R.id.imageMask);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = rootView.findViewById(R.id.navigationView);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SdgViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type would fail
      // here with ClassCastException.
      return new ActivityImageViewerBinding((RelativeLayout) rootView, backgroundView,
          imageIndicatorTv, imageMask, navigationView, tvSave, viewPager);
    }
    // Only reachable by a break, so id is always assigned here; getResourceName yields the
    // package-qualified entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
