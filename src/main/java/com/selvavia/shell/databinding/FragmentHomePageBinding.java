/*
 * Binds the fragment_home_page layout, whose only tracked child is an included sub-layout. That
 * child is wrapped in its own LayoutHomePageListBinding, so this class nests one binding inside
 * another. If the child's ID is absent, bind throws a NullPointerException naming it instead of
 * returning a binding.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutHomePageListBinding homePageListWrapper;

  private FragmentHomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutHomePageListBinding homePageListWrapper) {
    this.rootView = rootView;
    this.homePageListWrapper = homePageListWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup is the only one, so a failure can only ever report R.id.homePageListWrapper.
      id = R.id.homePageListWrapper;
      View homePageListWrapper = rootView.findViewById(id);
      if (homePageListWrapper == null) {
        break missingId;
      }
      // Hands the found view to LayoutHomePageListBinding.bind, which resolves that sub-layout's
      // own views. Whatever it throws propagates out of this bind unchanged.
      LayoutHomePageListBinding binding_homePageListWrapper = LayoutHomePageListBinding.bind(homePageListWrapper);

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentHomePageBinding((CoordinatorLayout) rootView, binding_homePageListWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
