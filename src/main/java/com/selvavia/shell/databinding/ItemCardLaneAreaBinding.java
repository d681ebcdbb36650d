/*
 * Holds typed references to an area layout with a content ConstraintLayout, a ViewPager2, a banner
 * view and a title header. Both inflate overloads run through bind. bind checks three ids, aliases
 * the root as the root field and binds the header's included view. It throws for the first id
 * found absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvavia.core.widget.banner.SdgBannerView;
import com.selvavia.shell.R;

public final class ItemCardLaneAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewPager2 gameViewPager;

  @NonNull
  public final SdgBannerView imageBanner;

  /**
   * This is the same object that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemHomePageTitleBinding topArea;

  private ItemCardLaneAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ViewPager2 gameViewPager,
      @NonNull SdgBannerView imageBanner, @NonNull ConstraintLayout root,
      @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.content = content;
    this.gameViewPager = gameViewPager;
    this.imageBanner = imageBanner;
    this.root = root;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLaneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLaneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; the item is attached in the next step if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_lane_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLaneAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks go in the order content, gameViewPager, image_banner, topArea, and the first miss
    // stops the search.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gameViewPager;
      ViewPager2 gameViewPager = rootView.findViewById(id);
      if (gameViewPager == null) {
        break missingId;
      }

      // The layout id is image_banner, not the field name, so a missing banner is reported under
      // image_banner.
      id = R.id.image_banner;
      SdgBannerView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      // The root needs no lookup and cannot break out here, but the cast requires a
      // ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      // The header is wrapped in its own binding; what that bind demands of the header's children
      // is checked there.
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      return new ItemCardLaneAreaBinding((ConstraintLayout) rootView, content, gameViewPager,
          imageBanner, root, binding_topArea);
    }
    // With content and gameViewPager present and the banner absent, id holds R.id.image_banner and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
