/*
 * Binds a banner layout whose root is a NestHorizontalViewPage2Wrapper holding a ViewPager2.
 * Either inflate overload builds the layout and then calls bind on the inflated root. bind checks
 * for the pager and casts the root to the wrapper type.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvavia.core.widget.nestscroll.NestHorizontalViewPage2Wrapper;
import com.selvavia.shell.R;

public final class FooterArticleBannerBinding implements ViewBinding {
  @NonNull
  private final NestHorizontalViewPage2Wrapper rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private FooterArticleBannerBinding(@NonNull NestHorizontalViewPage2Wrapper rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestHorizontalViewPage2Wrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent's layout
    // params are still applied. The add happens below only when requested.
    View root = inflater.inflate(R.layout.footer_article_banner, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterArticleBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not the wrapper type, for example when
      // bind is given a plain child view that happens to contain a view_pager.
      return new FooterArticleBannerBinding((NestHorizontalViewPage2Wrapper) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
