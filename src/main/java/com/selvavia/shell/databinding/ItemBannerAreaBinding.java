/*
 * Binds the item_banner_area layout, whose root is a NestHorizontalViewPage2Wrapper holding an
 * SdgBannerView and an SdgBannerIndicator found by id. inflate builds the tree and passes the root
 * to bind, which checks banner first and indicator second and creates the binding only when both
 * exist.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.banner.SdgBannerIndicator;
import com.selvavia.core.widget.banner.SdgBannerView;
import com.selvavia.core.widget.nestscroll.NestHorizontalViewPage2Wrapper;
import com.selvavia.shell.R;

public final class ItemBannerAreaBinding implements ViewBinding {
  @NonNull
  private final NestHorizontalViewPage2Wrapper rootView;

  @NonNull
  public final SdgBannerView banner;

  @NonNull
  public final SdgBannerIndicator indicator;

  private ItemBannerAreaBinding(@NonNull NestHorizontalViewPage2Wrapper rootView,
      @NonNull SdgBannerView banner, @NonNull SdgBannerIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public NestHorizontalViewPage2Wrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams here; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_banner_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAreaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block names banner if banner is
    // missing, and otherwise names indicator.
    int id;
    missingId: {
      id = R.id.banner;
      SdgBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      SdgBannerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestHorizontalViewPage2Wrapper; a root of any
      // other class throws ClassCastException even after both lookups succeed.
      return new ItemBannerAreaBinding((NestHorizontalViewPage2Wrapper) rootView, banner, indicator
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
