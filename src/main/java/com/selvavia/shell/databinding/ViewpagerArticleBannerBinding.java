/*
 * Gives typed access to the viewpager_article_banner layout, whose root is a CardView holding an
 * image view and two text views. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up iv_banner, tv_desc and tv_indicator in that order and returns them with the
 * root in an immutable instance. If any lookup returns null, bind throws and no binding is
 * created.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ViewpagerArticleBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIndicator;

  private ViewpagerArticleBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivBanner,
      @NonNull TextView tvDesc, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDesc = tvDesc;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_article_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerArticleBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are missing only the first one appears
      // in the exception: iv_banner before tv_desc, and tv_desc before tv_indicator.
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type throws ClassCastException.
      return new ViewpagerArticleBannerBinding((CardView) rootView, ivBanner, tvDesc, tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
