/*
 * Binds the guide layout to eleven typed fields under a NestedScrollView root: a description, two
 * step images, two round step markers, step titles with their descriptions, and two titles. The
 * inflate overloads inflate the layout and pass the root to bind, which can also wrap a view
 * inflated elsewhere. bind checks the child IDs in declaration order and constructs the object
 * only when every one resolves, so callers can use each field without null checks.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentLayoutMiuiGuideBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the concrete NestedScrollView type so
   * callers can use its scrolling API without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView miuiGuideStep1;

  @NonNull
  public final ImageView picStep2;

  @NonNull
  public final TextView roundStep1;

  @NonNull
  public final TextView roundStep2;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step1Desc;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private FragmentLayoutMiuiGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView desc, @NonNull ImageView miuiGuideStep1, @NonNull ImageView picStep2,
      @NonNull TextView roundStep1, @NonNull TextView roundStep2, @NonNull TextView step1,
      @NonNull TextView step1Desc, @NonNull TextView step2, @NonNull TextView step2Desc,
      @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.desc = desc;
    this.miuiGuideStep1 = miuiGuideStep1;
    this.picStep2 = picStep2;
    this.roundStep1 = roundStep1;
    this.roundStep2 = roundStep2;
    this.step1 = step1;
    this.step1Desc = step1Desc;
    this.step2 = step2;
    this.step2Desc = step2Desc;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutMiuiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutMiuiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens below, after the root
    // exists, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_layout_miui_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutMiuiGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the first
    // missing child. For example, if picStep2 is absent, roundStep1 onward are never searched and
    // the exception names picStep2's resource.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.miui_guide_step1;
      ImageView miuiGuideStep1 = rootView.findViewById(id);
      if (miuiGuideStep1 == null) {
        break missingId;
      }

      id = R.id.picStep2;
      ImageView picStep2 = rootView.findViewById(id);
      if (picStep2 == null) {
        break missingId;
      }

      id = R.id.roundStep1;
      TextView roundStep1 = rootView.findViewById(id);
      if (roundStep1 == null) {
        break missingId;
      }

      id = R.id.roundStep2;
      TextView roundStep2 = rootView.findViewById(id);
      if (roundStep2 == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Desc;
      TextView step1Desc = rootView.findViewById(id);
      if (step1Desc == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2Desc;
      TextView step2Desc = rootView.findViewById(id);
      if (step2Desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentLayoutMiuiGuideBinding((NestedScrollView) rootView, desc, miuiGuideStep1,
          picStep2, roundStep1, roundStep2, step1, step1Desc, step2, step2Desc, title, title2);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
