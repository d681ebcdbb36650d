/*
 * Binds the item_banner_kingkong_area layout, whose ConstraintLayout root holds an SdgBannerView,
 * a NestHorizontalViewPage2Wrapper, an SdgBannerIndicator and a NestHorizontalRecycleView, all
 * found by id. Unlike item_banner_area, the wrapper here is a descendant found by id, not the
 * root. inflate builds the tree and passes its root to bind, which looks up the four ids in order
 * and builds the binding only when all four are found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.core.widget.banner.SdgBannerIndicator;
import com.selvavia.core.widget.banner.SdgBannerView;
import com.selvavia.core.widget.nestscroll.NestHorizontalViewPage2Wrapper;
import com.selvavia.shell.R;

public final class ItemBannerKingkongAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SdgBannerView banner;

  @NonNull
  public final NestHorizontalViewPage2Wrapper bannerWrapper;

  @NonNull
  public final SdgBannerIndicator indicator;

  @NonNull
  public final NestHorizontalRecycleView rvKingkong;

  private ItemBannerKingkongAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SdgBannerView banner, @NonNull NestHorizontalViewPage2Wrapper bannerWrapper,
      @NonNull SdgBannerIndicator indicator, @NonNull NestHorizontalRecycleView rvKingkong) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerWrapper = bannerWrapper;
    this.indicator = indicator;
    this.rvKingkong = rvKingkong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerKingkongAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerKingkongAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_kingkong_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerKingkongAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner is searched from rootView, not from bannerWrapper, so it is found wherever it sits
      // under the root. The lookup order decides which id is reported when several are absent; for
      // example, banner is reported when both banner and rvKingkong are missing.
      id = R.id.banner;
      SdgBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerWrapper;
      NestHorizontalViewPage2Wrapper bannerWrapper = rootView.findViewById(id);
      if (bannerWrapper == null) {
        break missingId;
      }

      id = R.id.indicator;
      SdgBannerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rvKingkong;
      NestHorizontalRecycleView rvKingkong = rootView.findViewById(id);
      if (rvKingkong == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the ConstraintLayout cast throws
      // ClassCastException for a root of another class.
      return new ItemBannerKingkongAreaBinding((ConstraintLayout) rootView, banner, bannerWrapper,
          indicator, rvKingkong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id surfaces as a NullPointerException carrying the resource name, such as one
    // ending in id/rvKingkong when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
