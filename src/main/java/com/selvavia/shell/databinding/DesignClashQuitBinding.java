/*
 * Binds the design_clash_quit layout to typed fields. inflate builds the view tree, and bind looks
 * up seven required child views by id, throwing as soon as one is absent. The resulting object
 * holds the FrameLayout root and its children.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class DesignClashQuitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView neverTip2Tv;

  /**
   * Typed as CheckBox, so its checked state can be read straight from this field.
   */
  @NonNull
  public final CheckBox neverTipTv;

  @NonNull
  public final TextView titleTv;

  private DesignClashQuitBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull RelativeLayout closeContainer, @NonNull TextView confirmTv,
      @NonNull TextView contentTv, @NonNull TextView neverTip2Tv, @NonNull CheckBox neverTipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeContainer = closeContainer;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.neverTip2Tv = neverTip2Tv;
    this.neverTipTv = neverTipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignClashQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignClashQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the root view itself is returned and then added by hand;
    // parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.design_clash_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignClashQuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when break leaves the block, id still names
    // the first missing view. For example, with no closeContainer the message names that resource
    // and the later ids are never searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      RelativeLayout closeContainer = rootView.findViewById(id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.neverTip2Tv;
      TextView neverTip2Tv = rootView.findViewById(id);
      if (neverTip2Tv == null) {
        break missingId;
      }

      id = R.id.neverTipTv;
      CheckBox neverTipTv = rootView.findViewById(id);
      if (neverTipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new DesignClashQuitBinding((FrameLayout) rootView, cancelTv, closeContainer, confirmTv,
          contentTv, neverTip2Tv, neverTipTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
