/*
 * Binds the home_page_recently_play_area layout, whose root is a FrameLayout containing a
 * NestHorizontalRecycleView found by id. inflate builds the tree and passes the root to bind,
 * which returns a binding or throws when the recycler view is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NestHorizontalRecycleView;
import com.selvavia.shell.R;

public final class HomePageRecentlyPlayAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NestHorizontalRecycleView recyclerView;

  private HomePageRecentlyPlayAreaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NestHorizontalRecycleView recyclerView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageRecentlyPlayAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageRecentlyPlayAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached afterwards, so bind gets the layout root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_page_recently_play_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageRecentlyPlayAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // flContainer is not looked up: it is rootView itself cast to FrameLayout, so flContainer
        // and getRoot() return the same object. A root of another class throws ClassCastException
        // here, before any lookup runs.
        FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.recyclerView;
      NestHorizontalRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomePageRecentlyPlayAreaBinding((FrameLayout) rootView, flContainer, recyclerView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
