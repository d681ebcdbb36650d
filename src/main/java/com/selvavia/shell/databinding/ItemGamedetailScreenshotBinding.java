/*
 * Binds the screenshot item layout, a RelativeLayout root wrapping one ShapeableImageView; inflate
 * loads the layout and bind finds the image view by id or throws with its resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class ItemGamedetailScreenshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView screenshotIv;

  private ItemGamedetailScreenshotBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView screenshotIv) {
    this.rootView = rootView;
    this.screenshotIv = screenshotIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamedetailScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamedetailScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the parent only shapes its layout
    // parameters, and the root is attached below when asked.
    View root = inflater.inflate(R.layout.item_gamedetail_screenshot, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamedetailScreenshotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.screenshotIv;
      ShapeableImageView screenshotIv = rootView.findViewById(id);
      if (screenshotIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException.
      return new ItemGamedetailScreenshotBinding((RelativeLayout) rootView, screenshotIv);
    }
    // Since screenshotIv is the only lookup, the reported name here is always that of
    // screenshotIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
