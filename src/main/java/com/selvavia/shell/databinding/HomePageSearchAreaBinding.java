/*
 * Binds the home_page_search_area layout, whose root is a ConstraintLayout, and exposes ten of its
 * descendants as final fields: an AppBarLayout, two RelativeLayout containers, image views, a
 * TextView and plain Views. inflate builds the tree and passes its root to bind, which checks the
 * ten ids in declaration order and throws on the first one it cannot find. The private constructor
 * is reached only after all ten are present, so no field of a binding is null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvavia.shell.R;

public final class HomePageSearchAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with this id must be an AppCompatImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View dotView;

  @NonNull
  public final RelativeLayout gamecenterContainer;

  @NonNull
  public final ImageView gamecenterIv;

  @NonNull
  public final RelativeLayout homeSearchContainer;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final View searchShadow;

  @NonNull
  public final TextView searchTv;

  /**
   * Typed only as View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View topContainer;

  private HomePageSearchAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppBarLayout appbar, @NonNull View dotView,
      @NonNull RelativeLayout gamecenterContainer, @NonNull ImageView gamecenterIv,
      @NonNull RelativeLayout homeSearchContainer, @NonNull ImageView searchIv,
      @NonNull View searchShadow, @NonNull TextView searchTv, @NonNull View topContainer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appbar = appbar;
    this.dotView = dotView;
    this.gamecenterContainer = gamecenterContainer;
    this.gamecenterIv = gamecenterIv;
    this.homeSearchContainer = homeSearchContainer;
    this.searchIv = searchIv;
    this.searchShadow = searchShadow;
    this.searchTv = searchTv;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageSearchAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root LayoutParams of the parent's type.
    // Attaching is done separately so that the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.home_page_search_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSearchAreaBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null and the block is left, it holds
    // exactly the missing id.
    int id;
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.gamecenterContainer;
      RelativeLayout gamecenterContainer = rootView.findViewById(id);
      if (gamecenterContainer == null) {
        break missingId;
      }

      id = R.id.gamecenterIv;
      ImageView gamecenterIv = rootView.findViewById(id);
      if (gamecenterIv == null) {
        break missingId;
      }

      // If homeSearchContainer is missing, the message carries its resource name and searchIv
      // through topContainer are never looked up.
      id = R.id.homeSearchContainer;
      RelativeLayout homeSearchContainer = rootView.findViewById(id);
      if (homeSearchContainer == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchShadow;
      View searchShadow = rootView.findViewById(id);
      if (searchShadow == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new HomePageSearchAreaBinding((ConstraintLayout) rootView, appIcon, appbar, dotView,
          gamecenterContainer, gamecenterIv, homeSearchContainer, searchIv, searchShadow, searchTv,
          topContainer);
    }
    // Resolves the int id to its package:id/entry name for the exception message, using rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
