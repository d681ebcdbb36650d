/*
 * Inflates or binds the fragment_home layout and exposes its views as typed fields. The inflate
 * overloads go through LayoutInflater and then hand the resulting root to bind. bind looks up each
 * required child by ID, one after another, and only builds the binding once every lookup has
 * succeeded. A binding never exists with a missing view: the first absent ID stops the lookups and
 * is reported by name in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

/**
 * Implements ViewBinding, so getRoot returns the layout's top view. Fourteen public final fields
 * reference its children and never change after construction.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. The field is typed as
   * CoordinatorLayout because bind casts the given root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View dotView;

  @NonNull
  public final RelativeLayout gamecenterContainer;

  @NonNull
  public final ImageView gamecenterIv;

  @NonNull
  public final RelativeLayout homeSearchContainer;

  @NonNull
  public final RecyclerView recentPlayedRecyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final View searchShadow;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topContainer;

  /**
   * Private, so bind is the only path that creates an instance. That guarantees every field was
   * found and is non-null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView appIcon,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View dotView, @NonNull RelativeLayout gamecenterContainer,
      @NonNull ImageView gamecenterIv, @NonNull RelativeLayout homeSearchContainer,
      @NonNull RecyclerView recentPlayedRecyclerView, @NonNull ImageView searchIv,
      @NonNull View searchShadow, @NonNull TextView searchTv,
      @NonNull StatusBarView statusBarView, @NonNull Toolbar toolbar, @NonNull View topContainer) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.dotView = dotView;
    this.gamecenterContainer = gamecenterContainer;
    this.gamecenterIv = gamecenterIv;
    this.homeSearchContainer = homeSearchContainer;
    this.recentPlayedRecyclerView = recentPlayedRecyclerView;
    this.searchIv = searchIv;
    this.searchShadow = searchShadow;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root's layout params are then not resolved
   * against any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be resolved against it.
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds the ID that was missing.
    int id;
    // Labeled block: each null result breaks out to the error path below, which skips the rest of
    // the lookups and the constructor. Lookups run in field order, so only the first missing ID is
    // reported. For example, if appIcon and appbar are found but collapsingToolbar is not, id
    // equals R.id.collapsingToolbar at the break.
    missingId: {
      id = R.id.appIcon;
      // findViewById searches rootView and all of its descendants. The result is assigned straight
      // to the declared type, so a view of another class under this ID would fail with a
      // ClassCastException.
      AppCompatImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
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

      id = R.id.homeSearchContainer;
      RelativeLayout homeSearchContainer = rootView.findViewById(id);
      if (homeSearchContainer == null) {
        break missingId;
      }

      id = R.id.recentPlayedRecyclerView;
      RecyclerView recentPlayedRecyclerView = rootView.findViewById(id);
      if (recentPlayedRecyclerView == null) {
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

      id = R.id.statusBarView;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the given root
      // to be a CoordinatorLayout; any other root throws ClassCastException here.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appIcon, appbar,
          collapsingToolbar, dotView, gamecenterContainer, gamecenterIv, homeSearchContainer,
          recentPlayedRecyclerView, searchIv, searchShadow, searchTv, statusBarView, toolbar,
          topContainer);
    }
    // Converts the failing numeric ID into its full resource name, so the exception message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
