/*
 * Wraps the game-list screen layout in typed references to its required views. `inflate` builds
 * the view tree from the layout resource and can attach it to a parent. It then hands the root to
 * `bind`, which looks up each child by id and wraps the included error layout in its own binding.
 * If any lookup comes back empty, `bind` throws a `NullPointerException` that names the missing
 * resource, so a returned binding never holds a missing view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  /**
   * A binding over the included error layout rather than a raw view, so its own children are
   * reached through it.
   */
  @NonNull
  public final PieceListErrorAlBinding layoutError;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout defaultToolbarBackContainer,
      @NonNull PieceListErrorAlBinding layoutError, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.layoutError = layoutError;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view that was passed to `bind`, already cast to `ConstraintLayout` there.
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached, and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens once below. The parent is
    // still passed so the root gets layout params. `attachToParent` set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one's id is
    // reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.defaultToolbarBackContainer;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(id);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding before the later lookups run.
      PieceListErrorAlBinding binding_layoutError = PieceListErrorAlBinding.bind(layoutError);

      id = R.id.statusBar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ConstraintLayout`. Passing `bind` a view of
      // another type throws `ClassCastException`.
      return new FragmentGameListBinding((ConstraintLayout) rootView, clContent,
          defaultToolbarBackContainer, binding_layoutError, statusBar, tabLayout, viewPager);
    }
    // `getResourceName` turns the numeric id into its full package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
